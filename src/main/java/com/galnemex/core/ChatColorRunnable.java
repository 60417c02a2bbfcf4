/*
 * Applies a background to a ChatView and is meant to be posted as a Runnable; kind decides how
 * value is read and applied.
 */
package com.galnemex.core;

import wa.ChatView;

public final class ChatColorRunnable implements Runnable {
    public final ChatView view;
    public final Object value;
    public final int kind;

    public ChatColorRunnable(ChatView view, Object value, int kind) {
        this.view = view;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 1 treats value as a String and passes it to shp.getGradientDrawable. Every other
        // kind unboxes value as an Integer colour, so a value of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 1:
                this.view.setBackground(shp.getGradientDrawable((String) this.value));
                return;
            default:
                this.view.setBackgroundColor((Integer) this.value);
        }
    }
}
