package com.jalvavia.mytv.service.broadcast;

/** The kind of network the device is connected through. */
public enum NetworkType {
    Wifi, Ethernet, Cellular
}
