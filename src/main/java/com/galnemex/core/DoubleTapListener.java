/*
 * Gesture listener that sends a reaction to a conversation row's message when the row is
 * double-tapped.
 */
package com.galnemex.core;

import wa.ConversationRow;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final ConversationRow row;
    public final int kind;

    public DoubleTapListener(ConversationRow row, int kind) {
        this.row = row;
        this.kind = kind;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        // Returns false, leaving the gesture unconsumed, when no conversation is active or the row
        // holds no message.
        if (Conversation.activeConversation == null || this.row.getFMessage() == null) {
            return false;
        }
        // The reaction comes from Conversation.getCustomDTTLreaction() and is sent through the
        // active conversation.
        Conversation.activeConversation.sendReaction(this.row.getFMessage(), Conversation.getCustomDTTLreaction());
        return true;
    }
}
