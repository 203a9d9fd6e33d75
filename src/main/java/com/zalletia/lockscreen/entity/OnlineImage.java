/*
 * One gesture image: a file name present in both a normal folder and a focus folder.
 */
package com.zalletia.lockscreen.entity;

/**
 * 一张内置手势图片：同名文件分别在普通和按下目录
 */
public class OnlineImage {
    public String normalPath;
    public String focusPath;
    public String fileName;
}
