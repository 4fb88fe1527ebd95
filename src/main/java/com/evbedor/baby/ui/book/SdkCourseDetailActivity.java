/*
 * Shows a course detail screen: it fetches one SdkBook by the id passed in the launching Intent
 * and turns it into a list of purchase options, the single book first and then each bundle from
 * buy_group. An intro RecyclerView shows a head row holding a ViewPager2 of option cards, followed
 * by full-width intro images. The buy button opens a bottom dialog listing the same options.
 * Swiping the pager or tapping the dialog list both update the shared curSelectBook and the
 * options' selected flags. The dialog's buy button hands the chosen option to
 * PaySdkBookDetailActivity, and a String EventBus event can close the screen.
 */
package com.evbedor.baby.ui.book;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivitySdkCourseDetailBinding;
import com.evbedor.baby.databinding.DialogBookSelectBinding;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.media.Util;
import com.evbedor.baby.qiyu.activity.CustomServiceCenterActivity2;
import com.evbedor.baby.ui.book.entity.GroupBook;
import com.evbedor.baby.ui.book.entity.GroupBookItem;
import com.evbedor.baby.ui.book.entity.SdkBook;
import com.evbedor.baby.ui.book.entity.SdkBookBase;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SdkCourseDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the course id; initData reads it back as course_id, which is the id
     * sent to getSdkBookDetail.
     */
    private static final String BOOK_ID = "book_id";
    /**
     * Filled in initData from the BOOK_ID extra.
     */
    String course_id;
    /**
     * Not used to load data here; only passed on to PaySdkBookDetailActivity when buying.
     */
    String sdk_newbookid;
    IntroAdapter mAdapter;
    /**
     * Stays null until the detail response arrives, and the buy button checks it before opening
     * the dialog.
     */
    SdkBook sdkBook;
    /**
     * Rows for IntroAdapter: the SdkBook itself as the head row, then its intro entries.
     */
    List<SdkBookBase> sdkLists = new ArrayList<>();
    /**
     * Set when the head row binds, so the dialog list can move the pager to the option picked
     * there.
     */
    private ViewPager2 viewPager;
    private ActivitySdkCourseDetailBinding binding;
    /**
     * Purchase options shared by the pager cards and the dialog list. Index 0 is the single book,
     * and later entries are bundles with order type 27.
     */
    private final ArrayList<GroupBook> books = new ArrayList<>();
    private BookSelectDialog dialog;
    /**
     * The option both views treat as chosen. It is set by the pager's onPageSelected and by taps
     * in the dialog list, and the dialog reads it without a null check.
     */
    private GroupBook curSelectBook;

    /**
     * Both extras are read back in initData through getIntent().
     */
    public static void launch(Context context, String book_id, String sdk_newbookid) {
        Intent intent = new Intent(context, SdkCourseDetailActivity.class);
        intent.putExtra(BOOK_ID, book_id);
        intent.putExtra("sdk_newbookid", sdk_newbookid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySdkCourseDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this);
        binding.tvBuy.setOnClickListener(this);
        binding.llCustomerService.setOnClickListener(this);
        binding.llGoVip.setOnClickListener(this);
        EventBus.getDefault().register(this);

        initData();
    }

    /**
     * Appends to books, first a GroupBook for the book itself, then every bundle. The book's order
     * type is 6 when sdkType is 0 and 7 otherwise.
     */
    private void transformData(SdkBook sdkBook) {
        GroupBook book = new GroupBook();
        book.setId(sdkBook.getCourseId() + "");
        book.setPrice(sdkBook.getPrice() + "");
        book.setIco(sdkBook.getIco());
        if (sdkBook.getSdkType() == 0) {
            book.setOrderType(6);
        } else {
            book.setOrderType(7);
        }
        // subjectType 1 gives "CourseName(Shortname)", and any other value puts the short name
        // outside the brackets.
        if (sdkBook.subjectType == 1) {
            book.setTitle(sdkBook.getCourseName() + "(" + sdkBook.getShortname() + ")");
        } else {
            book.setTitle(sdkBook.getShortname() + "(" + sdkBook.getCourseName() + ")");
        }
        book.setValidity(sdkBook.getValidity());
        books.add(book);
        for (GroupBook book2 : sdkBook.buy_group) {
            try {
                // Integer division truncates: a bundle price of "1990" becomes "19". If parsing
                // fails, a toast is shown and the raw string is kept, so later parses of it fail
                // too.
                book2.setPrice(Integer.parseInt(book2.getPrice()) / 100 + "");
            } catch (NumberFormatException e) {
                showToast("价格错误");
            }
            book2.setValidity(sdkBook.getValidity());
            book2.setOrderType(27);
            // Turns each dash into an opening bracket and appends a closing one, so "A-B" becomes
            // "A(B)".
            for (GroupBookItem bookItem : book2.getDetail()) {
                bookItem.setName(bookItem.getName().replace("-", "(") + ")");
            }
            // The title stacks the first two detail names with a plus line between them, which
            // needs at least two detail items.
            book2.setTitle(book2.getDetail().get(0).getName() + "\n+\n" + book2.getDetail().get(1).getName());
            books.add(book2);
        }

    }

    private void initData() {
        course_id = getIntent().getStringExtra(BOOK_ID);
        sdk_newbookid = getIntent().getStringExtra("sdk_newbookid");
        // The request is keyed by course_id, and the rows and adapters are built only when a
        // non-null response arrives.
        RetrofitMethods.getInstance().getSdkBookDetail(new ProgressSubscriber<SdkBook>() {
            @Override
            public void onNext(SdkBook bean) {
                if (bean == null) return;
                // Runs before sdkBook is assigned, so the options list exists by the time the buy
                // button can open the dialog.
                transformData(bean);
                sdkBook = bean;
                sdkLists.clear();
                // The head row comes first, so IntroAdapter binds the pager at position 0.
                sdkLists.add(bean);
                binding.rvDes.setLayoutManager(new LinearLayoutManager(SdkCourseDetailActivity.this));
                mAdapter = new IntroAdapter();
                binding.rvDes.setAdapter(mAdapter);
                if (bean.getIntro() != null && bean.getIntro().size() != 0) {
                    sdkLists.addAll(bean.getIntro());
                }
                // The SdkBook and its intro entries rely on their getType values (10001 head,
                // 10002 image) for IntroAdapter to pick a layout.
                mAdapter.bindData(true, sdkLists);
            }
        }, course_id);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();

        } else if (id == R.id.ll_go_vip) {
            VipHomeActivity.launch(getThis());
        } else if (id == R.id.tv_buy) {
            // sdkBook is null until the detail call succeeds, so an early tap only shows a toast.
            if (sdkBook != null) {
                // The dialog is built once and reused, so its list adapter and the binding from
                // its onCreate survive between shows.
                if (dialog == null) {
                    dialog = new BookSelectDialog(this);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });
                }
                dialog.show();
            } else {
                ToastUtils.showShortToast("数据异常");
            }

        } else if (id == R.id.ll_customer_service) {
            CustomServiceCenterActivity2.launch(this, "我正在看课本点读");

        }

    }


    /**
     * Delivered on the main thread. Any String event whose text ends with the given suffix closes
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(String event) {
        if (event.endsWith("clear_all_pay_activity")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus does not keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Feeds the head row's ViewPager2 with one card per entry in books.
     */
    private class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // The view type is the option's order type, so bundles (27) get the two-cover group
            // layout and the single book gets the simple one.
            if (viewType == 27) {
                holder = new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_book_group_item, parent, false));
            } else {
                holder = new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_book_item, parent, false));
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The casts match the holder type chosen in onCreateViewHolder for the same order
            // type.
            if (getItemViewType(position) == 27) {
                ((GroupViewHolder) holder).bindView(position);
            } else {
                ((SimpleViewHolder) holder).bindView(position);
            }
        }


        @Override
        public int getItemCount() {
            return books.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the raw order type (6, 7 or 27) as the view type.
            return books.get(position).getOrderType();
        }

        class SimpleViewHolder extends RecyclerView.ViewHolder {

            private final RoundedImageView bookImg;
            private final TextView bookTitle;
            private final TextView bookDes;
            private final TextView bookPrice;
            private final TextView label;

            public SimpleViewHolder(View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.label);
                bookImg = itemView.findViewById(R.id.book_img);
                bookTitle = itemView.findViewById(R.id.book_title);
                bookDes = itemView.findViewById(R.id.book_des);
                bookPrice = itemView.findViewById(R.id.book_price);
            }

            public void bindView(int position) {
                GroupBook groupBook = books.get(position);
                label.setText("课本点读");
                Images.getInstance().display(groupBook.getIco(), bookImg);
                bookTitle.setText(groupBook.getTitle());
                bookDes.setText("有效期 ：" + groupBook.getValidity() + "天，（自购买/兑换日期起）");
                try {
                    // The price is shown as whole units with a fixed ".00" suffix. On a parse
                    // failure the text keeps whatever the view showed before.
                    int price = Integer.parseInt(groupBook.getPrice());
                    bookPrice.setText(price + ".00");
                } catch (NumberFormatException e) {
                    showToast("价格错误");
                }

            }
        }

        class GroupViewHolder extends RecyclerView.ViewHolder {

            private final RoundedImageView bookImgLeft;
            private final RoundedImageView bookImgRight;
            private final TextView bookTitle;
            private final TextView bookDes;
            private final TextView bookPrice;
            private final TextView originalBrice;
            private final TextView label;

            public GroupViewHolder(View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.label);
                bookImgLeft = itemView.findViewById(R.id.book_img_left);
                bookImgRight = itemView.findViewById(R.id.book_img_right);
                bookTitle = itemView.findViewById(R.id.book_title);
                bookDes = itemView.findViewById(R.id.book_des);
                bookPrice = itemView.findViewById(R.id.book_price);
                originalBrice = itemView.findViewById(R.id.original_price);
                originalBrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                originalBrice.getPaint().setAntiAlias(true);
            }

            public void bindView(int position) {
                GroupBook groupBook = books.get(position);
                // The label number is the adapter position, so the first bundle, at index 1 after
                // the single book, is labelled 1.
                label.setText("套餐" + position);
                // Bundle cards show the covers of the first two detail items side by side.
                Images.getInstance().display(groupBook.getDetail().get(0).getCover(), bookImgLeft);
                Images.getInstance().display(groupBook.getDetail().get(1).getCover(), bookImgRight);
                bookTitle.setText(groupBook.getTitle());
                bookDes.setText("有效期 ：" + groupBook.getValidity() + "天，（自购买/兑换日期起）");
                try {
                    int price = Integer.parseInt(groupBook.getPrice());
                    bookPrice.setText(price + ".00");
                } catch (NumberFormatException e) {
                    showToast("价格错误");
                }
                try {
                    // The struck-through comparison price is twice the single book's price at
                    // index 0. For example, "19" shows as "¥38.00".
                    int price = Integer.parseInt(books.get(0).getPrice()) * 2;
                    originalBrice.setText("¥" + price + ".00");
                } catch (NumberFormatException e) {
                    showToast("价格错误");
                }

            }
        }
    }

    /**
     * Row of the dialog's option list. As an inner class it reads and writes the activity's books,
     * curSelectBook and viewPager.
     */
    class SelectViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final RecyclerView.Adapter adapter;
        private final BookSelectDialog dialog;

        public SelectViewHolder(View itemView, RecyclerView.Adapter adapter, BookSelectDialog dialog) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.book_title);
            this.adapter = adapter;
            this.dialog = dialog;
        }

        public void bind(int position) {
            GroupBook groupBook = books.get(position);
            // Bundles show their two detail names joined by "+" instead of the three-line card
            // title.
            if (groupBook.getOrderType() == 27) {
                titleView.setText(groupBook.getDetail().get(0).getName() + "+" + groupBook.getDetail().get(1).getName());
            } else {
                titleView.setText(groupBook.getTitle());
            }
            // Selected rows get the rounded background tinted light orange, and the rest get it
            // tinted white.
            if (groupBook.isSelected()) {
                Drawable drawable = getDrawable(R.drawable.round_background_12);
                drawable.setTint(Color.parseColor("#FFF2E0"));
                titleView.setBackground(drawable);
            } else {
                Drawable drawable = getDrawable(R.drawable.round_background_12);
                drawable.setTint(getResources().getColor(R.color.white));
                titleView.setBackground(drawable);
            }
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Assumes an option is already selected. After swapping the flags, the whole
                    // list redraws so the old row loses its highlight.
                    curSelectBook.setSelected(false);
                    groupBook.setSelected(true);
                    curSelectBook = groupBook;
                    adapter.notifyDataSetChanged();
                    dialog.refreshBookMsg();
                    // Moving the pager fires onPageSelected, which sets the same option again, so
                    // the pager and the dialog stay in step.
                    viewPager.setCurrentItem(books.indexOf(curSelectBook));
                }
            });
        }
    }

    /**
     * Builds the page body: a head row with the option pager and intro image rows. Each row is
     * laid out by its item's type.
     */
    private class IntroAdapter extends BaseArrayRecyclerAdapter<SdkBookBase> {
        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SdkBookBase item, int position) {
            int type = getItemViewType(position);
            switch (type) {
                case 10001:
                    // The instanceof checks skip a row whose type code does not match its class.
                    if (item instanceof SdkBook) {
                        bindHead(holder);
                    }
                    break;
                case 10002:
                    if (item instanceof SdkBook.IntroBean) {
                        bindContent(holder, (SdkBook.IntroBean) item);
                    }
                    break;
            }
        }

        private void bindContent(BaseRecyclerAdapter.ViewHolder holder, SdkBook.IntroBean introBean) {
            ImageView iv_img = holder.obtainView(R.id.iv_img);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_img.getLayoutParams();
            // The image fills the screen width, and its height keeps the intro's aspect ratio
            // through integer math. For example, a 1080px screen and a 750x1500 image give
            // 1080*1500/750 = 2160px. This needs a non-zero width.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = getResources().getDisplayMetrics().widthPixels * introBean.getHeight() / introBean.getWidth();
            iv_img.setLayoutParams(layoutParams);

            Images.getInstance().display(introBean.getUrl(), iv_img);


        }

        private void bindHead(BaseRecyclerAdapter.ViewHolder holder) {
            // Keeps the pager in a field so taps in the dialog list can change its page.
            viewPager = holder.obtainView(R.id.viewpager);
            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter();
            viewPager.setAdapter(viewPagerAdapter);
            // Keeps two pages on each side attached, so the neighbouring cards exist to be drawn
            // at the edges.
            viewPager.setOffscreenPageLimit(2);
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Clears the previous option's flag before marking the new page's option, so
                    // only one entry in books is selected.
                    if (curSelectBook != null)
                        curSelectBook.setSelected(false);
                    curSelectBook = books.get(position);
                    curSelectBook.setSelected(true);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });
            // Pull neighbouring pages towards the centre so they peek in at the sides
            viewPager.setPageTransformer(new ViewPager2.PageTransformer() {

                @Override
                public void transformPage(@NonNull View page, float position) {
                    // Both branches compute the same value, -position × 90dp. A page one step
                    // right (position 1) moves 90dp left, and one step left (-1) moves 90dp right.
                    if (position > 0) {
                        page.setTranslationX(-Util.dipTopx(SdkCourseDetailActivity.this, 90) * position);
                    } else {
                        page.setTranslationX(-position * Util.dipTopx(SdkCourseDetailActivity.this, 90));
                    }

                }
            });

        }

        @Override
        public int getItemViewType(int position) {
            // Type codes 10001 and 10002 pass straight through, and other rows fall back to the
            // base adapter's type.
            if (dataList.get(position).getType() == 10001) {
                return 10001;
            } else if (dataList.get(position).getType() == 10002) {
                return 10002;
            }
            return super.getItemViewType(position);
        }

        @Override
        public int bindView(int viewType) {
            switch (viewType) {
                case 10001:
                    return R.layout.item_sdk_book_detail_head;
                case 10002:
                    return R.layout.layout_info_image;
            }
            // Rows of any other type get a plain image layout, and onBindHolder does not bind
            // them.
            return R.layout.layout_image;
        }
    }

    /**
     * Bottom sheet dialog for picking an option and starting payment. Its header mirrors
     * curSelectBook.
     */
    class BookSelectDialog extends Dialog {
        private DialogBookSelectBinding binding;
        RecyclerView.Adapter bookListAdapter;

        public BookSelectDialog(@NonNull Context context) {
            super(context);
        }

        /**
         * Redraws the header from curSelectBook: a bundle shows both covers in the group
         * container, and a single book shows its icon. INVISIBLE keeps the hidden view's space, so
         * the header height stays the same.
         */
        public void refreshBookMsg() {
            if (curSelectBook.getOrderType() == 27) {
                binding.bookImg.setVisibility(View.INVISIBLE);
                binding.groupImgContainer.setVisibility(View.VISIBLE);
                Images.getInstance().display(curSelectBook.getDetail().get(0).getCover(), binding.groupImgTop);
                Images.getInstance().display(curSelectBook.getDetail().get(1).getCover(), binding.groupImgBottom);
                binding.bookTitle.setText(curSelectBook.getDetail().get(0).getName() + "+" + curSelectBook.getDetail().get(1).getName());
            } else {
                binding.bookImg.setVisibility(View.VISIBLE);
                Images.getInstance().display(curSelectBook.getIco(), binding.bookImg);
                binding.groupImgContainer.setVisibility(View.INVISIBLE);
                binding.bookTitle.setText(curSelectBook.getTitle());
            }
            try {
                int price = Integer.parseInt(curSelectBook.getPrice());
                // The price has a "¥ " prefix and a ".00" suffix. A parse failure only toasts and
                // leaves the previous price text.
                binding.price.setText("¥ " + price + ".00");
            } catch (NumberFormatException e) {
                showToast("价格错误");
            }
            binding.bookDes.setText("有效期 ：" + curSelectBook.getValidity() + "天，（自购买/兑换日期起）");
        }

        @Override
        protected void onStart() {
            super.onStart();
            refreshBookMsg();
            bookListAdapter.notifyDataSetChanged();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Inflated with a null parent; the window attributes set below size the sheet to full
            // width and content height.
            DialogBookSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_book_select, null, false);
            this.binding = binding;
            setContentView(binding.getRoot());
            getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(attributes);
            // Back presses and outside touches do not close the dialog, so it closes only through
            // the close button or after buying.
            setCancelable(false);
            binding.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            bookListAdapter = new RecyclerView.Adapter<SelectViewHolder>() {
                @NonNull
                @Override
                public SelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(SdkCourseDetailActivity.this).inflate(R.layout.item_select_book_dd, parent, false);
                    // Here `dialog` is the activity's field, which was set to this instance before
                    // show() triggered onCreate.
                    return new SelectViewHolder(view, this, dialog);
                }

                @Override
                public void onBindViewHolder(@NonNull SelectViewHolder holder, int position) {
                    holder.bind(position);
                }

                @Override
                public int getItemCount() {
                    return books.size();
                }
            };
            binding.rvBooklist.setAdapter(bookListAdapter);
            binding.buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = curSelectBook.getTitle();
                    // Bundles are named by their two detail names joined by "+", and the single
                    // book by its title.
                    String name = curSelectBook.getOrderType() == 27 ? curSelectBook.getDetail().get(0).getName() + "+" + curSelectBook.getDetail().get(1).getName() : title;
                    // If the price does not parse, a toast is shown and the payment screen is
                    // still launched with a price of 0.
                    int price = 0;
                    try {
                        price = Integer.parseInt(curSelectBook.getPrice());
                    } catch (NumberFormatException e) {
                        showToast("价格错误");
                    }
                    // Passes the option id, sdk_newbookid, name, whole-unit price and order type,
                    // then closes the sheet.
                    PaySdkBookDetailActivity.launch(SdkCourseDetailActivity.this, curSelectBook.getId(), sdk_newbookid, name, price, curSelectBook.getOrderType());
                    dismiss();

                }
            });
        }

    }


}
