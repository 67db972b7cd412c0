/*
 * Enumerates the server kinds, each tagged with a lowercase string held in code.
 */
package com.jalvavia.mytv.manage;

public enum ServerType {

    STALKER("stalker"),
    XSTREAM("xstream"),
    IPTV("iptv"),
    FORMULA("formula"),
    LIVING("living"),
    FREE("free"),
    NANO("nano"),
    NL_PLAYER("nlplayer"),
    MYTV_PRO_NL("mytvprosnl"),
    FOURK_NL("fourknl"),
    MYTV_ULTRA_NL("mytvultranl"),
    FORMULA_MOBILE("formula_mobile");

    public static final Companion Companion = new Companion();

    /**
     * The identifier string for each kind; for example, FORMULA_MOBILE carries "formula_mobile".
     */
    public final String code;

    ServerType(String code) {
        this.code = code;
    }

    public static final class Companion {

    }
}
