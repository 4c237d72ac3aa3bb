/*
 * Instantiates a delegate class through its no-argument constructor; any reflective failure, such
 * as a missing constructor or an abstract class, is rethrown as a RuntimeException that keeps the
 * cause.
 */
package com.th.bimdatas.themvp.presenter;

/**
 * 描述：按 Presenter 的 getDelegateClass() 创建视图代理
 */
final class PresenterDelegates {
    private PresenterDelegates() {
    }

    static <T> T create(Class<T> delegateClass) {
        try {
            return delegateClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("create IDelegate error", e);
        }
    }
}
