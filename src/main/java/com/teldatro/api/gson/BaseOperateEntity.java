package com.teldatro.api.gson;

/**
 * The payload of an operation reply; callers only read the reply's result, so it holds no fields.
 */
public class BaseOperateEntity {
}
