package app.foreground.monitor;

import androidx.lifecycle.ViewModel;

// 获取 Activity 级 ViewModel, 获取与当前 Activity 绑定的 ViewModel
public interface ActivityViewModelProvider extends ApplicationViewModelProvider {
    <T extends ViewModel>T getViewModelAtActivity(Class<T> clazz);
}
