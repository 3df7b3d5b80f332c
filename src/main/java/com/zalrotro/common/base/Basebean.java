/*
 * Marker base class with no fields, only Serializable and a fixed serialVersionUID.
 */
package com.zalrotro.common.base;

import java.io.Serializable;

/**
 * 数据实体基类
 * 可放入Bundle/Intent中传递
 */
public class Basebean implements Serializable {
    private static final long serialVersionUID = 1L;
}
