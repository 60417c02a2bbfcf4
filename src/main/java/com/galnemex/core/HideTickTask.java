/*
 * Runnable that deletes the DatabaseHelper row with the given id when run.
 */
package com.galnemex.core;

public final class HideTickTask implements Runnable {
    public final long id;

    public HideTickTask(long id) {
        this.id = id;
    }

    @Override
    public final void run() {
        DatabaseHelper.deleteById(id);
    }
}
