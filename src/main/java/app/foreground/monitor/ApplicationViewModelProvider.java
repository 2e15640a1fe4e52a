package app.foreground.monitor;

import androidx.lifecycle.ViewModel;

// 获取 Application 级 ViewModel
public interface ApplicationViewModelProvider{
    <T extends ViewModel>T getViewModelAtApplication(Class<T> clazz);
}
