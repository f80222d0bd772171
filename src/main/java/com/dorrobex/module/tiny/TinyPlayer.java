/*
 * Keeps at most one FixdPlayView for the page. jsmethod_open builds it from the call's rect and
 * options, inserts it into the current window and hands it the play data. The other script calls
 * forward to that view, so they expect open to have run first. The live flag chosen at open
 * decides how later update calls parse their data, and close cleans the view, removes it and
 * clears the field so a new open can build another.
 */
package com.dorrobex.module.tiny;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorrobex.module.tiny.bean.VideoInfoModel;
import com.dorrobex.module.tiny.util.ModuleUtil;
import com.dorrobex.module.tiny.view.FixdPlayView;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.ModuleResult;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.List;

import org.json.JSONObject;

/**
 * Script module of the playlist player: one FixdPlayView over the page, playing a VOD or a live list.
 * The open call's context hears the player's events.
 */
public class TinyPlayer extends UZModule {

    private FixdPlayView playView;
    private boolean isLive;

    public TinyPlayer(UZWebView webView) {
        super(webView);
    }

    public void jsmethod_open(UZModuleContext moduleContext) {
        // A repeated open while a player exists does nothing; close first to reopen with new data.
        if (playView != null) {
            return;
        }
        JSONObject rect = moduleContext.optJSONObject("rect");
        // With the rect or a field missing, width is 0 and height 200, and a 0 in either becomes
        // MATCH_PARENT. For example, no rect gives full width by 200, and {w:320,h:0} gives 320 by
        // full height. The numbers go into the layout params as given.
        int width = rect == null ? 0 : rect.optInt("w", 0);
        int height = rect == null ? 200 : rect.optInt("h", 200);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
        // x and y become the left and top margins, 0 when absent.
        params.leftMargin = rect == null ? 0 : rect.optInt("x", 0);
        params.topMargin = rect == null ? 0 : rect.optInt("y", 0);
        // Kept so that updateData and updateAll parse their data as the same kind of list that
        // open played.
        isLive = moduleContext.optBoolean("isLive", false);
        playView = new FixdPlayView(context());
        insertViewToCurWindow(playView, params, moduleContext.optString("fixedOn"), moduleContext.optBoolean("fixed", true));
        playView.setPlayData(moduleContext, moduleContext, isLive, moduleContext.optInt("radius", 0));
    }

    public void jsmethod_next(UZModuleContext moduleContext) {
        playView.next();
    }

    public void jsmethod_prev(UZModuleContext moduleContext) {
        playView.prev();
    }

    public void jsmethod_playIndex(UZModuleContext moduleContext) {
        playView.playIndex(moduleContext.optInt("index"));
    }

    public void jsmethod_enterFullScreen(UZModuleContext moduleContext) {
        playView.enterFullScreen();
    }

    public ModuleResult jsmethod_isLock_sync(UZModuleContext moduleContext) {
        return new ModuleResult(playView.isLock());
    }

    /** Replaces the item at index with the one item of data, in the shape of open's data. */
    public void jsmethod_updateData(UZModuleContext moduleContext) {
        // The parsed list must hold at least one entry, since get(0) is read; only that first item
        // is used.
        playView.updateData(moduleContext.optInt("index"), items(moduleContext).get(0));
    }

    public void jsmethod_updateAll(UZModuleContext moduleContext) {
        playView.updateAll(items(moduleContext));
    }

    /** The call's data as items of the open list's kind, live or VOD. */
    private List<VideoInfoModel> items(UZModuleContext moduleContext) {
        // Chooses the parser by the isLive flag of the last open, not by anything in this call.
        return isLive ? ModuleUtil.getfixzList(moduleContext) : ModuleUtil.getfixdList(moduleContext);
    }

    public void jsmethod_close(UZModuleContext moduleContext) {
        playView.clean();
        // Clearing the field after removal lets the next open build a fresh player.
        removeViewFromCurWindow(playView);
        playView = null;
    }
}
