/*
 * Extends the series video manager with batch downloading and paid-content handling. addDownload
 * stores the series as a download category; then, on a worker thread, it prepares each checked
 * item, starts media downloads through DownLoadManager, queues JSON fetches through
 * DownLoadJsonManager and reports the number of counted media files to a Handler. costByNewsId
 * asks the server about per-item charges and adjusts downloadCost, the item costs and the id list
 * before signalling the handler. The purchase flow starts in goBuy, which stores the handler that
 * disposeBuyCourseStatus later reports to. An optional linked SeriesT1VideoManage receives
 * play-cost changes and list refreshes.
 */
package com.evbedor.baby.ui.resources.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.Address;
import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.BuyCourseResult;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.resources.entity.Category;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.SpannableUtils;

import java.io.File;
import java.util.ArrayList;

public class SeriesDownT1VideoManage extends SeriesT1VideoManage
{
    /**
     * The Handler what-code for the message addDownload sends once the batch is queued.
     */
    public static final int ADD_DOWNLOAD_TASK = 6;

    public JsonArray idS = new JsonArray();

    /**
     * A running charge total; costByNewsId subtracts the cost of each item the server reports with
     * status 1.
     */
    public int downloadCost;

    /**
     * Lowered by one for each media file that addDownload counts.
     */
    public int downloadTotal = 0;

    /**
     * The linked manager that receives play-cost changes and refreshes; when null, cost changes
     * apply to this manager.
     */
    public SeriesT1VideoManage seriesT1VideoManage;

    @Override
    public void setArguments(Bundle args)
    {
        super.setArguments(args);
        // The list is a new ArrayList but holds the same item objects, so flag changes made here
        // show on those objects wherever they are referenced.
        ArrayList<ProgramDetailItem> itemArray = new ArrayList<>();
        if (mData != null)
        {
            itemArray.addAll(mData);
        }
        this.mData = itemArray;
    }

    public void setSeriesT1VideoManage(SeriesT1VideoManage seriesT1VideoManage)
    {
        this.seriesT1VideoManage = seriesT1VideoManage;
    }

    /**
     * When a linked manager is set, only its cost changes and this manager's cost stays as it was.
     */
    public void setPlayCostSyncSeriesManage(int playCost)
    {
        if (seriesT1VideoManage != null)
        {
            seriesT1VideoManage.setPlayCost(playCost);
        }
        else
        {
            setPlayCost(playCost);
        }
    }

    public void notifyDataSetChangedSyncSeriesManage()
    {
        // Does nothing without a linked manager; this manager's own adapter is never refreshed
        // here.
        if (seriesT1VideoManage != null)
        {
            seriesT1VideoManage.adapterObservable.notifyDataSetChanged();
        }
    }

    public void addDownload(final Context context, final Handler handler)
    {
        // Runs off the calling thread; the outcome arrives only through the given handler.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                Category category = new Category();
                category.id = catId;
                category.title = catTitle;
                category.icon = catImage;
                category.total = total;
                category.downloadCount = 0;
                category.examType = examType;
                try
                {
                    // Type, costs and price come from the first item; with an empty list the
                    // exception is caught and those category fields keep their defaults.
                    ProgramDetailItem entity = mData.get(0);
                    category.type = entity.type;
                    category.playCost = entity.playcost;
                    category.price = (int) entity.price;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // The category is saved even when no item is checked.
                ProgramDownloadDbAdapter.getInstance().saveDownloadCategory(category);
                int count = 0;
                for (ProgramDetailItem entity : mData)
                {
                    if (entity.isCheck)
                    {
                        entity.isCheck = false;
                        entity.catId = catId;
                        // A type 1 item without a URL has no media: it is saved with status 6 at
                        // once, and only its JSON is queued, with its category id.
                        if (1 == entity.type && TextUtils.isEmpty(entity.download))
                        {
                            entity.setAppStatus(6);
                            ProgramDownloadDbAdapter.getInstance().saveDownloadItems(entity);
                            DownLoadJsonManager.getInstance().addDownloadTask(entity.id, entity.catId, null);
                        }
                        else
                        {
                            // Only items of types other than 6 that have a URL are counted; a
                            // relative URL such as "v/a.mp4" gets Address.downLoadUrl put in
                            // front.
                            if (6 != entity.type && !TextUtils.isEmpty(entity.download))
                            {
                                if (!ShareManager.isHttp(entity.download))
                                {
                                    entity.download = Address.downLoadUrl + entity.download;
                                }
                                downloadTotal--;
                                count++;
                            }
                            // Items already at status 6 are neither restarted nor saved again; the
                            // rest get status 1 and a save path named after their id.
                            if (entity.getAppStatus() != 6)
                            {
                                entity.setAppStatus(1);
                                // Types 5 and 6 are saved as .mp4 and all other types as .mp3, so
                                // id 42 of type 5 gives "<mp3 folder>/42.mp4".
                                if (5 == entity.type || 6 == entity.type)
                                {
                                    entity.setSavedFilePath(DownLoadManager.getInstance().getSavePath() +
                                            File.separator + entity.id + ".mp4");
                                }
                                else
                                {
                                    entity.setSavedFilePath(DownLoadManager.getInstance().getSavePath() +
                                            File.separator + entity.id + ".mp3");
                                }
                                // startDownload skips an item with an empty URL, so such an item
                                // is saved with status 1 while no transfer begins.
                                DownLoadManager.getInstance().startDownload(entity);
                                ProgramDownloadDbAdapter.getInstance().saveDownloadItems(entity);
                            }
                            // Every checked item outside the first branch gets a JSON job, this
                            // time without a category id.
                            DownLoadJsonManager.getInstance().addDownloadTask(entity.id, null, null);
                        }
                    }
                }
                Message message = handler.obtainMessage();
                message.what = ADD_DOWNLOAD_TASK;
                // arg1 carries the counted files; checked items of type 1 without a URL, type 5
                // with a URL and type 2 with a URL give 2.
                message.arg1 = count;
                handler.sendMessage(message);
            }
        }).start();
    }

    public boolean costByNewsId(int costType, final JsonArray idS, final int idType, final Handler handler)
    {
        try
        {
            JsonObject body = new JsonObject();
            body.addProperty("searchtype", idType);
            body.add(idType == 0 ? "catids" : "newsids", idS);
            // The method returns false in every case and swallows any exception; results come only
            // through onNext and the handler.
            RetrofitMethods.getInstance().setPlayLogSync(new ProgressSubscriber<JsonArray>()
            {
                @Override
                public void onNext(JsonArray jsonArray)
                {
                    // Only the list inside the first element of the response is read.
                    JsonArray list = jsonArray.get(0).getAsJsonObject().get("list").getAsJsonArray();
                    Message message = handler.obtainMessage();
                    message.what = 11111;
                    for (JsonElement jsonElement : list)
                    {
                        JsonObject object = jsonElement.getAsJsonObject();
                        String newsId = object.get("newsid").getAsString();
                        // The item is found with indexOf against a ProgramDetailItem built from
                        // the newsid, so the match depends on that class's equals.
                        ProgramDetailItem item = mData.get(mData.indexOf(new ProgramDetailItem(newsId)));
                        int statusCode = object.get("status").getAsInt();
                        // With downloadCost 30 and an item cost of 10, status 1 gives 20, sets the
                        // item cost to -1 and removes the id. Status 2 only sets -1 and removes
                        // the id, status 4 sets the cost to 0, and any other code changes nothing.
                        switch (statusCode)
                        {
                            case 1:
                                downloadCost = downloadCost - item.downloadcost;
                                // falls through
                            case 2:
                                item.downloadcost = -1;
                                // Removes the id from the idS parameter, which shadows the field
                                // of the same name.
                                idS.remove(new JsonPrimitive(newsId));
                                break;
                            case 4:
                                item.downloadcost = 0;
                                break;
                            default:
                                break;
                        }
                    }
                    // One 11111 message is sent after the whole list has been processed, with no
                    // payload.
                    handler.sendMessage(message);
                }
            }, idType, 1, costType);
        }
        catch (Exception ignored)
        {
        }
        return false;
    }

    @Override
    public boolean checkPlayWhetherFree(int cost)
    {
        // Decided from the playCost and subject fields.
        return PlayCostDialog.checkPlayWhetherFree(playCost, subject);
    }

    @Override
    public void disposeBuyCourseStatus(int courseStatus)
    {
        // Codes 0 to 6 each show a prompt; any other code changes nothing.
        switch (courseStatus)
        {
            case 0:
                interaction(SpannableUtils.setTextUnderline(SpannableUtils.getSpannableString("购买失败,点击返回"),
                        5, 9));
                interactionTv.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (courseCostDialog != null)
                        {
                            courseCostDialog.dismiss();
                        }
                    }
                });
                break;
            case 1:
                // Success is sent on the handler stored by goBuy, with what-code 11111 (the same
                // code costByNewsId uses) and a BuyCourseResult(true) as obj.
                Message message = handler.obtainMessage();
                message.what = 11111;
                BuyCourseResult result = new BuyCourseResult(true);
                message.obj = result;
                handler.sendMessage(message);
                interaction(SpannableUtils.setTextUnderline(SpannableUtils.getSpannableString("购买成功,点击关闭"),
                        5, 9));
                interactionTv.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (courseCostDialog != null)
                        {
                            courseCostDialog.dismiss();
                        }
                    }
                });
                // Cost -1 goes to the linked manager if there is one, otherwise to this one; the
                // linked list is then redrawn.
                setPlayCostSyncSeriesManage(-1);
                notifyDataSetChangedSyncSeriesManage();
                break;
            case 2:
                //have done
                interaction(SpannableUtils.setTextUnderline(SpannableUtils.getSpannableString("已经购买,点击关闭"),
                        5, 9));
                interactionTv.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (courseCostDialog != null)
                        {
                            courseCostDialog.dismiss();
                        }
                    }
                });
                // An earlier purchase gets the same cost -1 and refresh as a new one, but no
                // handler message.
                setPlayCostSyncSeriesManage(-1);
                notifyDataSetChangedSyncSeriesManage();
                break;
            case 3:
                //course no exists
                interaction("购买课程不存在,请再次尝试");
                break;
            case 4:
                //注，该课程已经免费
                interaction("该课程已经免费,不用购买");
                // A course that is now free gets play cost 0, with no refresh.
                setPlayCostSyncSeriesManage(0);
                break;
            case 5:
                //no have money
                interaction("抱歉,您的可可豆不足!\n请,尝试用其他支付方式购买.");
                break;
            case 6:
                interaction("购买处理中,请稍候重试");
                break;

        }
    }

    public float getPrice()
    {
        return price;
    }

    public void goBuy(final Activity activity, Handler handler)
    {
        // Stored for disposeBuyCourseStatus, which reports a successful purchase on this handler.
        this.handler = handler;
        if (TextUtils.isEmpty(catTitle))
        {
            // The placeholder is written into catTitle itself, so later uses of the field see it
            // too.
            catTitle = "未获取到课程标题";
        }
        showCourseCostDialog(activity, catTitle, playCost, new OnPayListener()
        {
            @Override
            public void onPay(int payId)
            {
                // Pay taps pass through RU.allowClick(350). Only the Alipay and WeChat
                // ids start a payment; any other id is ignored.
                if (RU.allowClick(350))
                {
                    if (R.id.rb_alipay == payId)
                    {
                        sendAliPay(catId, activity);
                    }
                    else if (R.id.rb_we_pay == payId)
                    {
                        sendWeChatPay(catId, activity);
                    }
                }
            }
        });
    }
}
