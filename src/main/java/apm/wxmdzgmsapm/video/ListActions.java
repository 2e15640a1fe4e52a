package apm.wxmdzgmsapm.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import a6.a_2;
import apm.wxmdzgmsapm.widget.WidgetView;
import app.weather.R;
import app.weather.entity.video.VideoInfo;
import app.weather.player.VideoPlayerView;

/**
 * The video list under the player: a row for each video the caller handed on. The first video is
 * loaded at once; a tap on a row loads its video, the header folds and unfolds the rows, and each
 * row shows its video's title, selected while its video is the one loaded.
 */
public class ListActions {
    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final WidgetView visibleView;
    private final VideoPlayerView player;
    private final ViewGroup list;
    private final BaseQuickAdapter<VideoInfo> adapter;
    private VideoInfo loaded;

    public ListActions(Context context,
                       LifecycleOwner lifecycleOwner,
                       WidgetView visibleView,
                       VideoPlayerView player,
                       View header,
                       ViewGroup list,
                       List<VideoInfo> videos) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.visibleView = visibleView;
        this.player = player;
        this.list = list;
        a_2 rowBinder = new ViewAction(this);
        adapter = new BaseQuickAdapter<VideoInfo>(R.layout.item_video, videos) {
            @Override
            protected void convert(View helper, VideoInfo item) {
                helper.setTag(item);
                rowBinder.call(helper);
            }
        };
        adapter.setOnItemClickListener(new ListItemClickListener(this));
        header.setOnClickListener(new ClickHandler(this));
        adapter.bindToRecyclerView(list);
        load(videos.isEmpty() ? new VideoInfo() : videos.get(0));
    }

    public static void onViewClick(ListActions controller, View view) {
        controller.list.setVisibility(controller.list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public static void onItemClick(ListActions controller, BaseQuickAdapter adapter, View view, int position) {
        controller.load((VideoInfo) adapter.getItem(position));
    }

    public static void onCall(ListActions controller, View view) {
        VideoInfo video = (VideoInfo) view.getTag();
        ((TextView) view).setText(video.getShowTitle());
        view.setSelected(video == controller.loaded);
    }

    private void load(VideoInfo video) {
        loaded = video;
        new VideoPresenter(context, lifecycleOwner, visibleView, player, video);
        adapter.notifyDataSetChanged();
    }
}
