/*
 * The constructor builds the adapter over the caller's list, wires the row and header listeners
 * and loads the first video, so a controller is live as soon as it is made. The field loaded is
 * the one piece of shared state: load writes it and redraws every row, and bindRow reads it to
 * mark the row of the loaded video.
 */
package apm.wxmdzgmsapm.video;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import callback.ItemCallback;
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
    private final RecyclerView list;
    private final BaseQuickAdapter<VideoInfo, BaseViewHolder> adapter;
    /**
     * Set only by load and compared by identity, so only the exact instance passed to load shows
     * as selected.
     */
    private VideoInfo loaded;

    public ListActions(Context context,
                       LifecycleOwner lifecycleOwner,
                       WidgetView visibleView,
                       VideoPlayerView player,
                       View header,
                       RecyclerView list,
                       List<VideoInfo> videos) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.visibleView = visibleView;
        this.player = player;
        this.list = list;
        // Called once for each bound row, with the row's view, after the row's tag has been set.
        ItemCallback<Object> rowBinder = new ViewAction(this);
        adapter = new BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.item_video, videos) {
            @Override
            protected void convert(BaseViewHolder helper, VideoInfo item) {
                // The tag is how the binder finds the video, so it must be set before rowBinder
                // runs.
                helper.itemView.setTag(item);
                rowBinder.call(helper.itemView);
            }
        };
        adapter.setOnItemClickListener(new ListItemClickListener(this));
        header.setOnClickListener(new ClickHandler(this));
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // An empty list loads a new, blank VideoInfo, which has no row, so no row is selected.
        load(videos.isEmpty() ? new VideoInfo() : videos.get(0));
    }

    public static void onViewClick(ListActions controller, View view) {
        // An INVISIBLE list is treated like a hidden one and becomes VISIBLE.
        controller.list.setVisibility(controller.list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public static void onItemClick(ListActions controller, BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data, so the tapped row's own video is loaded.
        controller.load((VideoInfo) adapter.getItem(position));
    }

    public static void bindRow(ListActions controller, View view) {
        VideoInfo video = (VideoInfo) view.getTag();
        ((TextView) view).setText(video.getShowTitle());
        view.setSelected(video == controller.loaded);
    }

    private void load(VideoInfo video) {
        loaded = video;
        // A new VideoPresenter is made on every load, including a reload of the video already
        // loaded; nothing here keeps a reference to it.
        new VideoPresenter(context, lifecycleOwner, visibleView, player, video);
        // Redraws all rows, so the old selection clears and the new one shows.
        adapter.notifyDataSetChanged();
    }
}
