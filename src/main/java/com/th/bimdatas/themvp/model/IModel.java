package com.th.bimdatas.themvp.model;

/**
 * <p>
 * 描述：这里的Model，是一类Model，一个功能，一个界面或者说一个MVP的集合
 */
@SuppressWarnings("unchecked")
public interface IModel {
}
