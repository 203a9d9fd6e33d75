// Stand-in for the Tencent ad SDK's banner size (not served by any registry).
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
