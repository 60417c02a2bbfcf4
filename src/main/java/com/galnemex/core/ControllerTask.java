package com.galnemex.core;

public final class ControllerTask implements Runnable {

    public final int type;
    public final TaskController target;

    public ControllerTask(TaskController target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TaskController.onStart(this.target);
                return;
            case 1:
                TaskController.onUpdate(this.target);
                return;
            case 2:
                TaskController.onComplete(this.target);
                return;
            default:
                TaskController.onCancel(this.target);
                return;
        }
    }

    private static String decodeString(String input) {
        StringBuilder output = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    chars[i] ^= 0x4ca52;
                    break;
                case 1:
                    chars[i] ^= 0x59d1b2a9;
                    break;
                case 2:
                    chars[i] ^= 0x7b11c704;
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
            bytes[i] ^= 0xdce2e743;
        }

        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
}
