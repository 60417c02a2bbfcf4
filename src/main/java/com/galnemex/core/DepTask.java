package com.galnemex.core;

import app.MessageData;

import java.io.Serializable;

public final class DepTask implements Runnable {

    public final int type;
    public final String jid;
    public final Object data;
    public final String text;

    public DepTask(String jid, MessageData message, String text) {
        this.type = 0;
        this.jid = jid;
        this.data = message;
        this.text = text;
    }

    public DepTask(String jid, String text, Serializable payload, int type) {
        this.type = type;
        this.jid = jid;
        this.text = text;
        this.data = payload;
    }

    private static String decodeString(String input) {
        StringBuilder output = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    chars[i] ^= 0x3229c;
                    break;
                case 1:
                    chars[i] ^= 0x580f98df;
                    break;
                case 2:
                    chars[i] ^= 0xea54d155;
                    break;
                default:
                    chars[i] = (char) ~chars[i];
                    break;
            }
            output.append(chars[i]);
        }
        return output.toString();
    }

    private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = (value >> 24) & 0xFF;
        bytes[2] = (value >> 16) & 0xFF;
        bytes[1] = (value >> 8) & 0xFF;
        bytes[0] = value & 0xFF;

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xae323b8;
        }

        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                dep.sendAMsg(this.jid, (MessageData) this.data, this.text);
                break;
            case 1:
                dep.handleValue(this.jid, this.text, (String) this.data);
                break;
            default:
                dep.handleValues(this.jid, this.text, (String[]) this.data);
                break;
        }
    }
}
