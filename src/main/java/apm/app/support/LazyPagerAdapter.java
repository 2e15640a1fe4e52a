/*
 * Pages a ViewPager with pooled PageHolder views whose onInit runs lazily, only once a page is
 * shown or scrolled toward. instantiateItem takes a view from the ViewPool, and when the pool
 * needs a new one it reaches createPage through newPage, which asks the factory for a holder.
 * destroyItem calls onRecycle, detaches the page and returns it to the pool. pageCache maps
 * positions to live pages so the page-change listener can find the page in view. The page count is
 * whatever setCurrentPosition last stored, and it starts at 0.
 */
package apm.app.support;

import androidx.annotation.NonNull;

import callback.TriFunction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import apm.wxmdzgmsapm.pbheuufp.imaging.ViewPool;

import java.util.HashMap;
import java.util.Map;

public class LazyPagerAdapter<T extends ViewModel, V extends PageHolder<T>> extends PagerAdapter {

    /**
     * Supplies page views for instantiateItem and takes them back in destroyItem. It is built with
     * a PageCreator bound to this adapter.
     */
    private final ViewPool<ViewGroup, V> viewPool;

    /**
     * Returned by getCount, so it is the number of pages rather than a selected index.
     */
    private int currentPosition = 0;
    /**
     * Maps position to page. destroyItem stores null rather than removing the entry, so lookups
     * for destroyed positions return null.
     */
    private final Map<Integer, V> pageCache;
    private ViewPager viewPager;
    private LifecycleOwner lifecycle;
    /**
     * Set after the first page that is current when instantiated has been initialised and shown.
     * Later pages get onPageShow from onPageSelected instead.
     */
    private boolean firstLoaded = false;
    private TriFunction<Context, T, LifecycleOwner, V> factory;
    private T owner;

    public LazyPagerAdapter(ViewPager viewPager, T owner, LifecycleOwner lifecycle, TriFunction<Context, T, LifecycleOwner, V> factory) {
        viewPool = new ViewPool<>(new PageCreator(this));
        pageCache = new HashMap<>();
        this.owner = owner;
        this.lifecycle = lifecycle;
        this.factory = factory;

        this.viewPager = viewPager;

        this.viewPager.addOnPageChangeListener(pageChangeListener);
        // With the limit pinned to 1, the ViewPager keeps at most the current page and one
        // neighbour on each side instantiated. createPage enforces this.
        this.viewPager.setOffscreenPageLimit(1);
    }


    /**
     * 创建页面
     *
     * @param container 容器
     */
    private V createPage(ViewGroup... container) {
        // The check runs only when the pool must create a page, so a changed limit is caught at
        // the next creation, not when pages are reused.
        if (viewPager.getOffscreenPageLimit() != 1) {
            throw new IllegalStateException("不允许配置 ViewPager 的 OffscreenPageLimit 属性!!");
        }
        // Only the first container is used. instantiateItem always wraps its single container in a
        // one-element array.
        return factory.apply(container[0].getContext(), owner, lifecycle);
    }


    private void initPage(V page) {
        if (page == null) {
            return;
        }
        // tag key marking a page whose onInit() has already run
        if (page.getTag(267871639) == null) {
            // The tag is written right after onInit, so later calls for the same page object skip
            // initialisation.
            page.onInit();
            page.setTag(267871639, 1);
        }
    }

    /**
     * 获取当前页面
     */
    public V getCurrentPage() {
        try {
            // Returns null when the current position has no cached page or its page was destroyed.
            // Any exception also yields null.
            return pageCache.get(viewPager.getCurrentItem());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public LifecycleOwner getLifecycle() {
        return lifecycle;
    }

    public T getOwner() {
        return owner;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        V page = viewPool.acquire(new ViewGroup[]{container});
        // Covers the page that is current when the adapter first fills. After that, selections are
        // handled by onPageSelected.
        if (!firstLoaded && position == viewPager.getCurrentItem()) {
            initPage(page);
            page.onPageShow();
            firstLoaded = true;
        }
        // The cache entry is written before the view is attached, so listener lookups for this
        // position see the page.
        pageCache.put(position, page);
        page.setPagePosition(position);
        // The page fills the container's width, and its height wraps its content.
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return page;
    }

    // called by PageCreator when the pool needs a new page
    public static PageHolder newPage(LazyPagerAdapter adapter, ViewGroup[] groups) {
        return adapter.createPage(groups);
    }

    public void setCurrentPosition(int currentPosition) {
        if (this.currentPosition != currentPosition) {
            this.currentPosition = currentPosition;
            // notifyDataSetChanged runs only when the value differs, so setting the same count
            // again does not refresh the pager.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return currentPosition;
    }

    public String nameSelf1() {
        nameSelf2();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String nameSelf2() {
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public String nameSelf3() {
        nameSelf1();
        String className = getClass().getSimpleName();
        return className.isEmpty() ? className : className + className;
    }

    public void spinFew() {
        for (int i = 0; i < 27; i++) {}
    }

    public void spinMany() {
        for (int i = 0; i < 61; i++) {}
    }

    public void spinLittle() {
        for (int i = 0; i < 17; i++) {}
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page returned by instantiateItem, since isViewFromObject matches by
        // identity.
        V page = (V) object;
        page.onRecycle();
        container.removeView(page);
        pageCache.put(position, null);
        // The view is detached before it goes back to the pool. Adding a view that still has a
        // parent makes Android throw IllegalStateException.
        viewPool.recycle(page);
    }

    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // A positive offset means the pager sits between position and position + 1. Example:
            // with current item 3, position 3 at offset 0.4 initialises page 4, and position 2 at
            // offset 0.7 initialises page 2.
            if (positionOffset > 0) {
                if (position == viewPager.getCurrentItem()) {
                    ensureLoaded(pageCache.get(position + 1));
                } else if (position == viewPager.getCurrentItem() - 1) {
                    ensureLoaded(pageCache.get(position));
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            // A selected page is initialised if needed, then shown. onPageShow runs on every
            // selection, not only the first one.
            V page = pageCache.get(position);
            if (page != null) {
                ensureLoaded(page);
                page.onPageShow();
            }
        }
    };

    private void ensureLoaded(V page) {
        // Null pages, such as positions not yet instantiated, are ignored by initPage.
        initPage(page);
    }
}
