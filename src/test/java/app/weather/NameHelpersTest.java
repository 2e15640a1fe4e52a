/*
 * Each test passes a text spec to callAll, which loads every listed class by reflection and gets
 * an instance of it without a constructor, or its first constant for an enum. It then invokes each
 * listed public no-argument method once. A test passes only if every call returns without
 * throwing, so a method that never returns hangs the test and one that throws fails it. Classes
 * are handled top to bottom and methods in listed order on one shared instance per class, so state
 * left by one call is seen by the next.
 */
package app.weather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import sun.misc.Unsafe;

/**
 * The name helpers and idle loops of each part return: none of them calls back into itself.
 */
@RunWith(RobolectricTestRunner.class)
public class NameHelpersTest {

    /**
     * Lines of "package p" and "Class method method ..."; each class is made without running a
     * constructor, since the helpers read nothing but the class.
     */
    private static void callAll(String spec) throws Exception {
        // theUnsafe is a private static field, so it is read with setAccessible and a null
        // receiver.
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Unsafe unsafe = (Unsafe) field.get(null);
        // The prefix starts empty, so a class line before any package line is looked up by its
        // bare name.
        String pkg = "";
        // split drops trailing empty strings, so the text block's final newline adds no empty line
        // that would fail Class.forName.
        for (String line : spec.split("\n")) {
            String[] words = line.split(" ");
            if (words[0].equals("package")) {
                // The prefix holds until the next package line: for example "apm.app.support."
                // plus "DateUtils" gives "apm.app.support.DateUtils".
                pkg = words[1] + ".";
                continue;
            }
            // Class.forName also initializes the class, so its static initializers run before any
            // listed method. A nested class is named with '$', as in
            // AnimationLoader$CompositionBinder.
            Class<?> type = Class.forName(pkg + words[0]);
            // allocateInstance leaves every instance field at its default (null, 0 or false) and
            // runs no constructor or instance initializer.
            Object target = type.isEnum() ? type.getEnumConstants()[0] : unsafe.allocateInstance(type);
            for (int i = 1; i < words.length; i++) {
                // getMethod finds only public methods that take no arguments, including inherited
                // ones. A misspelled or non-public name throws NoSuchMethodException and stops the
                // test at that line.
                Method method = type.getMethod(words[i]);
                // Needed when the declaring class itself is not public, since invoking it from
                // this package would otherwise raise IllegalAccessException.
                method.setAccessible(true);
                // The return value is discarded. An exception thrown inside the method arrives
                // wrapped in InvocationTargetException and fails the test, leaving the rest of the
                // spec uncalled.
                method.invoke(target);
            }
        }
    }

    /**
     * Covers eight packages, from apm.app.support to app.weather.ui.widget.view.
     */
    @Test
    public void pagerMediaMonitorBrowserAndChartHelpersReturn() throws Exception {
        // The text block strips the common indentation, so each line starts with "package" or a
        // class name rather than spaces. The same simple name under different package lines, such
        // as WeatherView or ClickHandler, resolves to a different class each time.
        callAll("""
                package apm.app.support
                ClickCallbackListener nameCopy1 nameCopy2
                ClickTargetListener nameCopy1
                CompletionHandler nameX2 nameX3
                DateUtils nameDate4 nameDate5
                LazyPagerAdapter nameSelf2
                ObserverRunner nameX1 nameX2 spinA spinB
                PageLoader nameX1 nameX3 nameX4
                RoundRobin nameX1
                package apm.lwtapmv9is.ybdj.screen
                CounterStore describeCounterKey describeCounterLabel
                RateLimiter selfTagLabel selfTagName
                ScreenUtils describeClassKey describeClassLabel describeClassName describeClassTag
                package app.foreground.monitor
                AppStateMonitor getClassLabel getTagName
                ForegroundCallbackTask describeDispatch describeEmitter describeReceiver describeRouter describeSender
                ForegroundCheckTask describeInstance describeTask
                HostRefreshTask describeClass describeInstance
                HostWarmUpTask describeJob describeWorker
                MonitorLifecycleObserver describeAdapter describeObserver
                StateCallbackTask describeCallback describeNotifier
                package app.media.player.holder
                AnimationJsonStep simpleNameFour simpleNameThree
                AnimationLoader$CompositionBinder simpleNameFour simpleNameOne simpleNameTwo
                CompositionLoadedListener doubledName nameTwice runIdle runLoops
                ConfigSourceE doubledName nameTwice repeatName
                ConfigSourceF doubledName repeatName runIdle runLoops
                ConfigSourceH doubledName echoName nameTwice
                ConfigSourceK doubledName nameTwice
                ConfigSourceM doubledName repeatName
                ConfigSourceP mirrorName repeatName
                ConfigSourceR doubledName nameTwice
                ConfigSourceX nameTwice repeatName
                ConfigSourceY doubledName nameTwice
                ConfigStepD simpleNameOne simpleNameTwo
                ConfigStepE simpleNameFour simpleNameOne simpleNameThree
                ConfigStepF simpleNameOne simpleNameTwo
                ConfigStepG simpleNameFour simpleNameThree
                ConfigStepH simpleNameOne simpleNameTwo
                ConfigStepI refreshFrame refreshTwice simpleNameFive simpleNameOne simpleNameThree simpleNameTwo
                ConfigStepJ simpleNameOne simpleNameTwo
                ConfigStepK simpleNameOne simpleNameThree
                CoverAnimationUpdater doubledName repeatName
                CoverImageStep refreshFrame refreshTwice simpleNameOne simpleNameThree
                LoaderTask simpleNameFour simpleNameThree
                MediaItemBinder echoName repeatName
                PlaybackCompleteListener simpleNameOne simpleNameThree simpleNameTwo
                PlayerPreparedListener doubledName nameTwice
                RawMp4Source simpleNameFour simpleNameThree simpleNameTwo
                VideoClipStep simpleNameAlias simpleNameLabel
                VideoPlayerHolder doubledName nameTwice repeatName
                WeatherView simpleNameLabel simpleNameTag
                package app.weather.chart
                TemperatureChartView classNameTwice simpleNameTwice
                package app.weather.data.resource.path
                ResourcePaths doubleClassName doubleClassNameC
                package app.weather.feature.browser.page.callback
                CleanupCallable doubleClassNameB doubleClassNameC
                CleanupRunnable doubleClassName doubleClassNameAlt
                HitTestTask doubleClassNameB doubleClassNameC
                IntentCallback doubleClassName doubleClassNameB
                ListenerCallable doubleClassName doubleClassNameB
                OwnerClickHandler doubleClassNameAlt doubleClassNameB
                PageLoadInvoker doubleClassName doubleClassNameB
                ResultListenerImpl doubleClassName doubleClassNameAlt
                RetryClickHandler doubleClassName doubleClassNameAlt retryForever
                ValueCallbackTask doubleClassNameSelf
                WebTaskInvoker doubleClassName doubleClassNameAlt doubleClassNameB
                package app.weather.forecast
                ForecastDay doubledClassName echoClassName twiceClassName
                ForecastPagerAdapter doubledAdapterName repeatedAdapterName twiceAdapterName
                ForecastPhase doubledTypeName echoTypeName idleLong idleShort repeatedTypeName
                package app.weather.ui.widget.view
                ClickHandler doubleClassName doubleClassNameAlt doubleClassNameB
                DelayedCallback doubleClassName doubleClassNameAlt
                ViewTask doubleClassName doubleClassNameAlt idleThenRetry retryAfterIdle
                WeatherView doubleClassName doubleClassNameAlt
                """);
    }

    /**
     * Covers only apm.weather.rainfall.chart.
     */
    @Test
    public void rainfallChartHelpersReturn() throws Exception {
        // A single package line is enough here, since every class that follows shares one prefix.
        callAll("""
                package apm.weather.rainfall.chart
                AnimationRelay describeFirst
                AqiRingTask cooldown describeFirst describeThird spinOnce
                AqiRingView nameTwiceA nameTwiceB
                BlurPaintStyle describeFifth describeFirst describeSecond describeThird pulseBlur settleBlur
                ClickRelay describeFourth describeSecond
                DashPaintStyle describeFirst describeSecond
                ExecuteTask describeFirst describeSecond describeThird
                FillPaintStyle describeFirst describeFourth describeThird
                FrameTask describeFirst
                GlowPaintStyle describeFirst describeThird
                GradientTileBar describeBeta describeGamma
                ListDrawTask describeFirst describeFourth
                OutlinePaintStyle describeFirst describeFourth describeThird
                PaintStyleBase nameTwiceA nameTwiceB nameTwiceC nameTwiceD
                PaintStyleEdge nameTwiceA nameTwiceB
                PaintStyleGlow cycleA cycleB nameTwiceA nameTwiceB nameTwiceC nameTwiceD
                PaintStyleOverlay nameTwiceC nameTwiceD
                ShadowPaintStyle describeFirst describeSecond
                ShinePaintStyle describeFirst describeSecond
                StrokePaintStyle describeFirst
                ViewClickListener describeFirst describeSecond
                WaveView nameTwiceA nameTwiceB nameTwiceC
                WhiteTextPaintStyle describeFirst describeSecond
                """);
    }

    /**
     * Covers the subscribers, paint, video, widget and widgets packages.
     */
    @Test
    public void dialogVideoPaintAndCallbackHelpersReturn() throws Exception {
        // Methods whose names suggest waiting or repeating, such as finishAfterDelay, pollForever
        // or idleOne, are listed like the rest, so the test holds only if each of them returns.
        callAll("""
                package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers
                CityCompleteHandler describeTypeAlpha describeTypeBeta describeTypeGamma
                CityQueryErrorHandler delayThenFinishShort describeTypeDelta describeTypeGamma finishAfterDelay
                CompleteSubscriber describeFirst describeSecond
                EpidemicCompleteSubscriber describeFifth describeFirst describeFourth describeSecond describeThird
                EpidemicTaskHandler describeTypeAlpha describeTypeDelta describeTypeGamma finishAfterDelay
                ErrorSubscriber describeFirst describeSecond describeThird
                ErrorTaskHandler describeTypeAlpha describeTypeBeta describeTypeGamma
                EventDispatchHandler describeTypeAlpha describeTypeBeta
                EventSubscriber describeFirst
                HomeCompleteHandler describeTypeAlpha describeTypeBeta describeTypeGamma
                HomeFetchHandler describeTypeBeta describeTypeDelta
                KeyedEventHandler delayThenFinish describeTypeAlpha describeTypeBeta finishAfterDelay
                ResultDispatchHandler describeTypeAlpha describeTypeBeta describeTypeGamma
                ResultFetchHandler describeTypeAlpha describeTypeGamma
                SourceQueryHandler describeTypeAlpha describeTypeBeta
                TerminalSubscriber describeFirst describeSecond describeThird
                package apm.wxmdzgmsapm.paint
                EmbossPainter classNameAgain classNameDoubled classNameTwin
                GlowPainter nameTwinA nameTwinB
                OutlinePainter nameMirror1 nameMirror2
                ShadowPainter nameEcho4 nameEcho5 spinLeft spinRight
                StrokePainter nameLoop2 nameLoop4
                package apm.wxmdzgmsapm.video
                ClickHandler doubleSimpleName echoSimpleName
                FullscreenClickListener doubleSimpleName echoSimpleName
                ListItemClickListener doubleSimpleName echoSimpleName
                StateCallback echoSimpleName
                VideoPresenter doubleSimpleName repeatSimpleName
                ViewAction doubleSimpleName echoSimpleName
                VisibilityTask doubleSimpleName echoSimpleName
                VisibleChangeCallback doubleSimpleName echoSimpleName
                package apm.wxmdzgmsapm.widget
                WidgetView echoSimpleName repeatSimpleName
                package apm.wxmdzgmsapm.widgets
                BitmapRunnable describeRunnable idRunnable labelRunnable nameRunnable tagRunnable
                BitmapUpdater idleOne idleThree idleTwo labelUpdater
                BlurTaskCallback describeFifth describeFirst describeSecond describeThird
                BuilderDialog idDialog tagDialog
                CallTask describeTask labelTask
                CitiesButtonListener describeFourth describeSecond
                CityDialog describeFirst describeSecond
                ClickHandler describeFifth describeFirst describeFourth describeSecond describeThird
                CloseClickListener describeCloser
                DismissListener labelListener tagListener
                EmptyObserver describeObserver labelObserver
                ItemClickListener describeClass pollForever sealClass
                NegativeClickListener describeAction labelAction
                PositiveClickListener describeCancel labelCancel
                SubscriberAdapter describeSubscriber labelSubscriber
                WeatherButtonListener describeFourth describeThird
                """);
    }
}
