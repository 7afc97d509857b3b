package com.huawei.gameservice.sdk.model;

/**
 * Stand-in for the Huawei game service SDK's result: its return code.
 */
public class Result {

    public int rtnCode;
}
