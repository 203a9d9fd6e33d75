// Stand-in for com.yanzhenjie:permission (not served by any registry).
package com.yanzhenjie.permission;

public interface RequestExecutor {
    void execute();

    void cancel();
}
