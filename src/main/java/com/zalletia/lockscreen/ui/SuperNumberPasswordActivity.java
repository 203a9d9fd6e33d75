package com.zalletia.lockscreen.ui;

/**
 * 超级密码页的另一个名字，即 PasswordEntryActivity
 */
public class SuperNumberPasswordActivity extends PasswordEntryActivity {
}
