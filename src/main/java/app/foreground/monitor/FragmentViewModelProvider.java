package app.foreground.monitor;

import androidx.lifecycle.ViewModel;

// 获取 Fragment 级 ViewModel, 获取与当前 Fragment 绑定的 ViewModel
public interface FragmentViewModelProvider extends ActivityViewModelProvider{
    <T extends ViewModel> T getViewModelAtFragment(Class<T> T);
}
