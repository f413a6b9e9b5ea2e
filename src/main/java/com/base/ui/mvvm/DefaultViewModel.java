package com.base.ui.mvvm;

/**
 * The view model base the screens extend, with their repository type as R.
 */
public class DefaultViewModel<R extends BaseRepository> extends BaseViewModel<R> {
}
