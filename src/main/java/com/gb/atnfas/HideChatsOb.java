/*
 * Plain holder that pairs a chat jid with a hidden flag and a position.
 */
package com.gb.atnfas;

public class HideChatsOb {
    public String chatJid;
    public boolean hidden;
    public int position;
}
