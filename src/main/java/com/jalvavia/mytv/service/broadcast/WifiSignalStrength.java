package com.jalvavia.mytv.service.broadcast;

/** A Wifi signal level, from none (0) to full (4). */
public enum WifiSignalStrength {
    Signal0, Signal1, Signal2, Signal3, Signal4
}
