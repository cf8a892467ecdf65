/*
 * Holds an optional font family and color and renders them as a CSS-style declaration string.
 */
package com.dalmevio.chow.im.xmpp;

/**
 * 消息的字体
 */
public class XmppFont {

    String family = null;
    String color = null;
    String style = null;
    
    public XmppFont() {
        
    }
    
    public XmppFont(String family) {
        this.family = family;
    }
    
    public XmppFont(String family, String color) {
        this.family = family;
        this.color = color;
    }

    @Override
    public String toString() {
        // Output by case: family only gives font-family:Arial, both give font-family:Arial;
        // color:red, neither gives the literal font-family:null, and color only gives color:red.
        // The style field is never included.
        if (family != null && color == null)
            return "font-family:" + family;
        else if (family != null && color != null)
            return "font-family:" + family + "; color:" + color;
        else if (family == null && color == null)
            return "font-family:null";
        else
            return "color:" + color;
    }
}
