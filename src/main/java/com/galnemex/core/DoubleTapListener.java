package com.galnemex.core;

import wa.ConversationRow;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    static final String DEFAULT_REACTION = "\u2764\uFE0F";

    public final ConversationRow row;
    public final int kind;

    public DoubleTapListener(ConversationRow row, int kind) {
        this.row = row;
        this.kind = kind;
    }

    static String reaction() {
        final String custom = Conversation.getCustomDTTLreaction();
        if (custom == null || custom.isEmpty()) {
            return DEFAULT_REACTION;
        }
        return custom;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        if (Conversation.activeConversation == null || this.row.getFMessage() == null) {
            return false;
        }
        Conversation.activeConversation.sendReaction(this.row.getFMessage(), reaction());
        return true;
    }
}
