package com.jalvavia.xstream.repository

/** The IPTV portal's data, for the formula connection and the screens. */
class XstreamRepository
