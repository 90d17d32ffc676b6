package com.telvefen.user.data.base;

/**
 * Model基类
 */
public class BaseModel {
}
