package cn.m4399.operate;

/**
 * Stand-in for the 4399 channel SDK's user: this stand-in signs no one in, so it only passes null.
 */
public class User {
}
