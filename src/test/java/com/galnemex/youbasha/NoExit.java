package com.galnemex.youbasha;

import org.junit.function.ThrowingRunnable;

import java.security.Permission;

/** Runs a body under a SecurityManager that refuses Runtime.exit (yo.rebootYo ends with exit(0)). */
public final class NoExit {
    private NoExit() {
    }

    public static void run(ThrowingRunnable body) throws Throwable {
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            body.run();
        } finally {
            System.setSecurityManager(old);
        }
    }
}
