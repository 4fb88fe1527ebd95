/*
 * Activity that lists the units of a course book passed in through the launch intent. On creation
 * it replaces the static shared BookDataManager.i with one built for that book and loads the units
 * asynchronously into the adapter; onDestroy releases that manager. Tapping a lesson row decides,
 * from the price, sdk_status and a purchase query, whether to open the book with full access, open
 * it as a trial for units numbered below 6, or show the purchase dialog. Tapping a header's word
 * button opens one of the word study screens.
 */
package com.evbedor.baby.ui.book;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityBookListBinding;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.dialog.BuyDianduDialog;
import com.evbedor.baby.dialog.ExchangeDianduDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.book.recite.news.ReciteMapActivity;
import com.evbedor.baby.ui.book.study.ReciteWordHomeActivity;
import com.evbedor.baby.ui.book.study.ReciteWordListActivity;
import com.evbedor.baby.ui.reward.entity.DianduCouponsEntity;
import com.evbedor.baby.ui.vip.VipPayActivity;
import com.evbedor.baby.utils.SdkPayUtils;

import java.util.ArrayList;

public class BookUnitListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener, View.OnClickListener {

    private BookUnitAdapter bookUnitAdapter;
    private CourseBook courseBook;
    boolean isRecord;//是否继续读

    public static void launch(Context context, Parcelable parcelable) {
        launch(context, parcelable, false);
    }

    public static void launch(Context context, Parcelable parcelable, boolean isRecord) {
        Intent data = new Intent(context, BookUnitListActivity.class);
        // These extra keys must match the ones read back in onCreate.
        data.putExtra("courseBook", parcelable);
        data.putExtra("isRecord", isRecord);
        context.startActivity(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBookListBinding binding = ActivityBookListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleGoback.setOnClickListener(this);
        binding.menuMore.setOnClickListener(this);
        courseBook = getIntent().getParcelableExtra("courseBook");
        isRecord = getIntent().getBooleanExtra("isRecord", false);
        binding.titleContent.setText(courseBook.course_name);
        // Each visit builds a new shared manager; BookActivity and other screens reach the same
        // data through the static field.
        BookDataManager.i = new BookDataManager();
        BookDataManager.i.init(courseBook);
        // If init leaves no daoManager, the method returns before the adapter exists, so the list
        // stays empty and bookUnitAdapter stays null.
        if (BookDataManager.i.daoManager == null) {
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.chooseGradeLv.setLayoutManager(layoutManager);
        bookUnitAdapter = new BookUnitAdapter();
        binding.chooseGradeLv.setAdapter(bookUnitAdapter);
        bookUnitAdapter.setOnItemClickListener(this);
        bookUnitAdapter.setOnItemChildClickListener(this);


        BookDataManager.i.daoManager.findUnitListAsync().subscribe(new ProgressSubscriber<ArrayList<UnitEntity>>() {
            @Override
            public void onNext(ArrayList<UnitEntity> unitEntities) {
                // A null or empty unit list leaves the adapter untouched and asks the user to
                // download the course again.
                if (unitEntities == null || unitEntities.size() == 0) {
                    showToast("数据读取异常，请重新下载该课程！");
                    return;
                }
                bookUnitAdapter.bindData(true, unitEntities);

            }
        });
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the call, so the class-join step runs once per request when
        // the screen comes back to the front.
        if (needShowJoinWxClassFromDiandu) {
            needShowJoinWxClassFromDiandu = false;
            SdkPayUtils.joinWxClass(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null check is needed because the shared manager is static and may already have been
        // cleared or replaced.
        if (BookDataManager.i != null) {
            BookDataManager.i.release(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.menu_more:
                ShareDialog.getBookDialog(this, courseBook.course_name, courseBook.ico).show();
                break;
        }
    }

    private void openBook(int position, UnitEntity item, boolean isOpen) {
        // The read position is stored under the course id as a string, together with the row
        // position and unit title, before the book opens.
        BookClickReadRecordManager.getInstance().putRecord(courseBook.course_id + "", position, item.title);
        // The manager is recreated if it was cleared, then given the current unit list so that
        // BookActivity can move between units.
        if (BookDataManager.i == null) {
            BookDataManager.i = new BookDataManager();
        }
        BookDataManager.i.setUnits(bookUnitAdapter.getData());
        BookActivity.launch(this, courseBook, item.number, isOpen);
    }

    public boolean needShowJoinWxClassFromDiandu = false;

    public static void showBuyDialog(CourseBook courseBook, Activity activity) {
        // Vouchers gathered in onNext are checked only in onCompleted, once the request has
        // finished.
        final ArrayList vids = new ArrayList<>();
        RetrofitMethods.getInstance().getCustomeRactiveVouchers(new ProgressSubscriber<DianduCouponsEntity>() {
            @Override
            public void onNext(DianduCouponsEntity entity) {
                if (entity != null && entity.vouchers != null) {
                    vids.addAll(entity.vouchers);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // With at least one voucher, the buy dialog is linked to an exchange dialog;
                // without any, it gets null and offers purchase only.
                if (!vids.isEmpty()) {
                    ExchangeDianduDialog exchangeDianduDialog = new ExchangeDianduDialog(activity, vids, "英语", courseBook);
                    exchangeDianduDialog.setOrderType(6);
                    BuyDianduDialog dialog = new BuyDianduDialog(activity, courseBook, exchangeDianduDialog);
                    dialog.show();
                } else {
                    BuyDianduDialog dialog = new BuyDianduDialog(activity, courseBook, null);
                    dialog.show();
                }
            }

        }, 7);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        UnitEntity item = bookUnitAdapter.getItem(position);
        if (item.unitType != 2) {
            //标题
            return;
        }
        if (courseBook.price == 0) {
            //免费课
            openBook(position, item, true);
            return;
        }
        // SDK courses open at once with full access; the purchase query runs alongside only to
        // save the bought state, 1 when playcost is -1 and otherwise 0.
        if (courseBook.sdk_status == 1) {
            //sdk课程
            RetrofitMethods.getInstance().getSdkBookIsBuy(new ProgressSubscriber<VipPayActivity.BookIsBuy>() {
                @Override
                public void onNext(VipPayActivity.BookIsBuy bookIsBuy) {
                    if (bookIsBuy == null) {
                        return;
                    }
                    //status  0还没购买，1购买了
                    BookDownloadDbAdapter.getInstance().updateRjSdkStatus(courseBook.course_id, bookIsBuy.playcost == -1 ? 1 : 0);
                }

            }, courseBook.course_id);
            openBook(position, item, true);
            return;
        }
        // Other paid courses wait for the purchase query before deciding how to open.
        RetrofitMethods.getInstance().getSdkBookIsBuy(new ProgressSubscriber<VipPayActivity.BookIsBuy>() {
            @Override
            public void onNext(VipPayActivity.BookIsBuy bookIsBuy) {
                if (bookIsBuy != null && bookIsBuy.playcost == -1) {
                    //已购买
                    BookDownloadDbAdapter.getInstance().updateRjSdkStatus(courseBook.course_id, 1);
                    openBook(position, item, true);
                    return;
                }
                // Units numbered 1 to 5 open as a trial with isOpen false; for example unit 6
                // shows the buy dialog instead.
                if (item.number < 6) {
                    //试读
                    openBook(position, item, false);
                } else {
                    showBuyDialog(courseBook, BookUnitListActivity.this);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed query follows the same trial rule, so units below 6 can still be opened
                // when the request fails.
                if (item.number < 6) {
                    //试读
                    openBook(position, item, false);
                } else {
                    showBuyDialog(courseBook, BookUnitListActivity.this);
                }
            }
        }, courseBook.course_id);
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if (view.getId() == R.id.word) {
            // A course_id of 0 opens the word list with only this unit's words; otherwise is_bdc 1
            // chooses the map screen and any other value the word home screen.
            if (courseBook.course_id == 0) {
                ArrayList<UnitEntity> data = new ArrayList<>();
                data.add(bookUnitAdapter.getItem(position));
                ReciteWordListActivity.launch(this, courseBook, data, 0);
            } else {
                if (courseBook.is_bdc == 1) {
                    ReciteMapActivity.launch(this, courseBook);
                } else {
                    ReciteWordHomeActivity.launch(this, courseBook);
                }
            }
        }
    }
}
