/*
 * Customizes the instant-messaging kit's chat page by overriding its UI hooks: message bubble
 * backgrounds, rounded image bubbles with upscaling chosen by pixel area, a custom title header,
 * and the avatar on outgoing rows. getCustomTitleView either detaches and reuses the activity's
 * existing header or builds a new one. It then sets the title through conversationTitle and, for
 * one-to-one and shop chats, starts a background repository lookup whose result is posted back to
 * the header. For one-to-one chats a subtitle is bound to the static statusText property, and a
 * contact online-status sync later updates that property. Image bubbles are made by painting the
 * bubble drawable and then painting the photo over it with SRC_ATOP.
 */
package com.bm.presentation.view.advice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.contact.IYWOnlineContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.app.shell.BmApplication;
import com.bm.app.model.Contact2;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.function.ThrowingSupplier;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.net.im.wx.SuccessCallback;
import com.bm.net.im.wx.WxCallbackAdapter;
import com.dalneto.ui.components.DefaultHeader;
import com.bm.ui.util.KeyboardResizer;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Func1;

public class ChattingPageCustomizer extends IMChattingPageUI {

  private static final String TAG = "ChattingUICustom";
  /**
   * Parallel to SCALE_FACTORS: the breakpoint at index i selects the factor at index i, so both
   * arrays must keep the same length.
   */
  private static final int[] SIZE_BREAKPOINTS = new int[]{91700, 367500};
  private static final int[] SCALE_FACTORS = new int[]{2, 1};
  /**
   * Static, so every subtitle bound to it, from any instance, shows the same text. It starts as
   * the offline text and changes only in handleOnlineStatus.
   */
  private static final RxProperty<String> statusText = RxProperty.of("对方不在线");

  /**
   * Binding of the current subtitle to statusText. addSubtitle unsubscribes it before binding
   * again, so each instance keeps at most one live binding.
   */
  private Subscription subscription;

  public ChattingPageCustomizer(Pointcut pointcut) {
    super(pointcut);
  }

  @Override
  public int getChattingBackgroundResId() {
    return super.getChattingBackgroundResId();
  }

  /*
   * 设置消息页面左侧消息的背景
   */
  @Override
  public int getLeftTextMsgBackgroundResId() {
    return R.drawable.demo_talk_pop_l_bg;
  }

  @Override
  public int getLeftImageMsgBackgroundResId() {
    return R.drawable.demo_talk_pic_pop_l_bg;
  }

  @Override
  public int getLeftGeoMsgBackgroundResId(YWConversation conversation) {
        return com.alibaba.openim.kit.R.drawable.aliwx_comment_l_bg;
  }

  @Override
  public int getLeftCustomMsgBackgroundResId(YWConversation conversation) {
      return com.alibaba.openim.kit.R.drawable.aliwx_comment_l_bg;
  }

  /*
   * 设置消息页面右侧消息的背景
   */
  @Override
  public int getRightTextMsgBackgroundResId() {
    return R.drawable.demo_talk_pop_r_bg;
  }

  @Override
  public int getRightImageMsgBackgroundResId() {
    return R.drawable.demo_talk_pic_pop_r_bg;
  }

  @Override
  public int getRightGeoMsgBackgroundResId(YWConversation conversation) {
    return com.alibaba.openim.kit.R.drawable.aliwx_comment_r_bg;
  }

  @Override
  public int getRightCustomMsgBackgroundResId(YWConversation conversation) {
      return com.alibaba.openim.kit.R.drawable.aliwx_comment_r_bg;
  }

  @Override
  public boolean needRoundChattingImage() {
    return true;
  }

  @Override
  public float getRoundRadiusDps() {
    return 12.6f;
  }

  @Override
  public Bitmap processBitmapOfLeftImageMsg(Bitmap bitmap) {
    // The area decides the factor. For example, a 400x250 image (100000 pixels) lies nearest the
    // first breakpoint, so it is doubled to 800x500.
    int scaleFactor = pickScaleFactor(bitmap.getWidth() * bitmap.getHeight());

    int desWidth = scaleFactor * bitmap.getWidth();
    int desHeight = scaleFactor * bitmap.getHeight();
    // Filtering is off, so the upscaled pixels are copied without smoothing.
    Bitmap newBm = Bitmap.createScaledBitmap(bitmap, desWidth, desHeight, false);
    // The target starts fully transparent. Only the pixels the bubble drawable paints opaque will
    // later receive the photo.
    Bitmap roundBitmap = Bitmap.createBitmap(desWidth, desHeight, Bitmap.Config.ARGB_8888);
    Drawable drawable = YWChannel.getApplication().getResources()
        .getDrawable(getLeftImageMsgBackgroundResId());
    Canvas canvas = new Canvas(roundBitmap);
    Paint paint = new Paint();
    Rect rect = new Rect(0, 0, desWidth, desHeight);
    // If the drawable is null, nothing is drawn, and SRC_ATOP over a transparent target leaves the
    // returned bitmap fully transparent.
    if (drawable != null) {
      drawable.setBounds(0, 0, desWidth, desHeight);
      drawable.draw(canvas);
      canvas.drawARGB(0, 0, 0, 0);
    }
    // SRC_ATOP keeps the destination's alpha and takes the source's colour, so the photo is
    // clipped to the bubble shape drawn just before.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    canvas.drawBitmap(newBm, rect, rect, paint);
    return roundBitmap;
  }

  // Picks the scale factor of the breakpoint closest to the given pixel area
  public static int pickScaleFactor(int currentArea) {
    int idx = 0;
    int distance = Math.abs(currentArea - SIZE_BREAKPOINTS[0]);
    for (int i = 1; i < SIZE_BREAKPOINTS.length; i++) {
      if (Math.abs(currentArea - SIZE_BREAKPOINTS[i]) < distance) {
        distance = Math.abs(currentArea - SIZE_BREAKPOINTS[i]);
        idx = i;
      }
    }
    return SCALE_FACTORS[idx];
  }

  @Override
  public Bitmap processBitmapOfRightImageMsg(Bitmap bitmap) {
    // Same steps as the left-side method, but clipped to the right-side bubble drawable.
    int scaleFactor = pickScaleFactor(bitmap.getWidth() * bitmap.getHeight());
    int desWidth = scaleFactor * bitmap.getWidth();
    int desHeight = scaleFactor * bitmap.getHeight();
    Bitmap newBm = Bitmap.createScaledBitmap(bitmap, desWidth, desHeight, false);
    Bitmap roundBitmap = Bitmap.createBitmap(desWidth, desHeight, Bitmap.Config.ARGB_8888);
    Drawable drawable = YWChannel.getApplication().getResources()
        .getDrawable(getRightImageMsgBackgroundResId());
    Canvas canvas = new Canvas(roundBitmap);
    Paint paint = new Paint();
    Rect rect = new Rect(0, 0, desWidth, desHeight);
    if (drawable != null) {
      drawable.setBounds(0, 0, desWidth, desHeight);
      drawable.draw(canvas);
      canvas.drawARGB(0, 0, 0, 0);
    }
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    canvas.drawBitmap(newBm, rect, rect, paint);
    return roundBitmap;
  }

  @Override
  public View getCustomTitleView(final Fragment fragment, Context context, LayoutInflater inflater,
                                 final YWConversation conversation) {
    DefaultHeader header;
    // The activity may already hold a header with this id. It is detached from its parent so it
    // can be returned here, because an Android view can have only one parent.
    View titleView = fragment.getActivity().findViewById(R.id.header);
    if (titleView != null && titleView instanceof DefaultHeader) {
      header = (DefaultHeader) titleView;
      ViewGroup parent = (ViewGroup) titleView.getParent();
      if (parent != null) {
        parent.removeView(titleView);
      }
    } else {
      header = new DefaultHeader(fragment.getActivity());
      header.setId(R.id.header);
      header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
      header.setBackOnClickLinstener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ChattingPageCustomizer.goBack(fragment, view);
        }
      });
      header.hideRightButton();
      // API 19 is where translucent status bars are available. The header then shows its extra
      // view, which fills the status bar area.
      if (android.os.Build.VERSION.SDK_INT >= 19) {
        Util2.setTranslucentStatus(fragment.getActivity().getWindow(), true);
        header.showHiddenView(fragment.getActivity());
      }
      if (YWConversationType.P2P == conversation.getConversationType()) {
        addSubtitle(header.getTitleTextView(), conversation);
      }
      final DefaultHeader createdHeader = header;
      // The listener removes itself first, so the reveal animation and keyboard resizer attach run
      // once, on the first draw after layout.
      createdHeader.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
          createdHeader.getViewTreeObserver().removeOnPreDrawListener(this);
          createdHeader.setVisibility(View.VISIBLE);
          if (createdHeader.getVisibility() == View.VISIBLE) {
            Util2.animateHeaderIn(fragment.getActivity(), createdHeader);
          }
          if (android.os.Build.VERSION.SDK_INT >= 19) {
            KeyboardResizer.attach((Activity) createdHeader.getContext());
          }
          return true;
        }
      });
    }
    // A null title becomes an empty string so the header always receives text. The background
    // lookup started next may then replace it.
    String title = conversationTitle(context, conversation);
    header.setHeaderTitle((null == title) ? "" : title);
    loadP2pTitle(context, header, conversation);
    return header;
  }

  private static void goBack(Fragment fragment, View view) {
    fragment.getActivity().onBackPressed();
  }

  @Nullable
  private String conversationTitle(Context context, final YWConversation conversation) {
    String title;
    // For one-to-one and shop chats the sources are tried in order: fixed doctor title, contact
    // show name, then profile show name. A null or empty result moves on to the next. The doctor
    // name from the repository is loaded in the background and replaces the title when found.
    switch (conversation.getConversationType()) {
      case P2P:
      case SHOP:
        YWP2PConversationBody body = (YWP2PConversationBody) conversation.getConversationBody();
        title = p2pTitle(context, body);
        if (title == null || "".equals(title)) {
          title = contactShowName(body);
        }
        if (title == null || "".equals(title)) {
          title = profileShowName(body);
        }
        break;
      case Tribe:
        title = (String) CommonUtils.callSafely(new ThrowingSupplier<String>() {
          @Override
          public String call() throws Throwable {
            return tribeName(conversation);
          }
        });
        break;
      default:
        title = null;
    }
    return title;
  }


  /**
   * Throws if the body is not a tribe body or has no tribe. conversationTitle calls it only
   * through CommonUtils.callSafely.
   */
  static String tribeName(YWConversation conversation) throws Throwable {
    YWTribeConversationBody body =
        (YWTribeConversationBody) conversation.getConversationBody();
    return body.getTribe().getTribeName();
  }


  /**
   * Does nothing unless the title's parent is a RelativeLayout, because the placement below relies
   * on RelativeLayout rules.
   */
  private void addSubtitle(View title, YWConversation conversation) {
    ViewGroup parent = (ViewGroup) title.getParent();
    if (parent instanceof RelativeLayout) {
      TextView subtitle = new TextView(title.getContext());
      subtitle.setTextColor(Color.WHITE);
      subtitle.setTextSize(10F);
      subtitle.setId(R.id.subtitle);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      // The subtitle sits at the bottom centre of the header.
      params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      params.addRule(RelativeLayout.CENTER_HORIZONTAL);
      subtitle.setLayoutParams(params);
      parent.addView(subtitle);

      final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title
          .getLayoutParams();
      // A value of 0 removes the title's CENTER_IN_PARENT rule. The title is then centred
      // horizontally and placed above the subtitle, so the two do not overlap.
      layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
      layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      layoutParams.addRule(RelativeLayout.ABOVE, subtitle.getId());
      title.setLayoutParams(layoutParams);

      if (subscription != null && !subscription.isUnsubscribed()) {
        subscription.unsubscribe();
      }

      subscription = RxView.of(subtitle).bind(statusText, RxActions.setText());

      // Only P2P conversations request online status. SHOP conversations keep whatever statusText
      // already holds.
      if (YWConversationType.P2P == conversation.getConversationType()) {
        final YWP2PConversationBody body = (YWP2PConversationBody) conversation.getConversationBody();
        YWIMKit imKit = (YWIMKit) YWAPI.getIMKitInstance();
        // Asks the kit to sync the one contact's online status. The adapter forwards the
        // successful results to runOnUiThread.
        imKit.getContactService().syncContactsOnlineStatus(Collections.singletonList(body.getContact()),
                new WxCallbackAdapter(new SuccessCallback() {
                  @Override
                  public void handleSuccess(Object... results) {
                    runOnUiThread(results);
                  }
                }));
      }
    }
  }

  /**
   * Null or empty results are ignored. Otherwise handleOnlineStatus runs through
   * CommonUtils.runSilently.
   */
  private static void runOnUiThread(final Object[] results) {
    if (results != null && results.length > 0) {
      CommonUtils.runSilently(new Runnable() {
        @Override
        public void run() {
          handleOnlineStatus(results);
        }
      });
    }
  }

  private static void handleOnlineStatus(Object[] results) {
    //noinspection unchecked
    Map<Long, IYWOnlineContact> map = (Map<Long, IYWOnlineContact>) CommonUtils.cast(results[0]);
    IYWOnlineContact iywOnlineContact = null;
    Iterator<Long> iterator = map.keySet().iterator();
    // Takes the first non-null value in the map's iteration order. If none is found, statusText
    // keeps its previous text.
    while (iterator.hasNext() && null == iywOnlineContact) {
      iywOnlineContact = map.get(iterator.next());
    }
    if (null != iywOnlineContact) {
      // A status of 0 maps to the online text. Any other value maps to the offline text.
      statusText.set(iywOnlineContact.getOnlineStatus() == 0 ? "对方在线" : "对方不在线");
    }
    Debugger.printLevel(TAG, "获取对方在线状态完毕:" + Util2.toJson2(results[0]), Log.ERROR);
  }

  private String profileShowName(final YWP2PConversationBody body) {
    return (String) CommonUtils.callSafely(new ThrowingSupplier<String>() {
      @Override
      public String call() throws Throwable {
        return fetchProfileShowName(body);
      }
    });
  }

  /**
   * Asks the kit for profile info by user id and app key. profileShowName calls this only through
   * CommonUtils.callSafely.
   */
  static String fetchProfileShowName(YWP2PConversationBody body) throws Throwable {
    return IMUtility.getContactProfileInfo(body.getContact().getUserId(), body.getContact().getAppKey())
        .getShowName();
  }

  private String contactShowName(final YWP2PConversationBody body) {
    return (String) CommonUtils.callSafely(new ThrowingSupplier<String>() {
      @Override
      public String call() throws Throwable {
        return fetchContactShowName(body);
      }
    });
  }

  static String fetchContactShowName(YWP2PConversationBody body) throws Throwable {
    return body.getContact().getShowName();
  }

  /**
   * Returns a fixed display title only when the user id equals that one literal. Otherwise it
   * returns null, which lets the other title sources and the background lookup run.
   */
  private String p2pTitle(final Context context, YWP2PConversationBody body) {
    final String userId = body.getContact().getUserId();
    if(userId != null && userId.equals("24h在线医生")){
          return "24小时在线医生";
    }
    return null;
  }

  private void loadP2pTitle(final Context context, final DefaultHeader header,
                            YWConversation conversation) {
    YWConversationType type = conversation.getConversationType();
    // Only one-to-one and shop conversations carry a P2P body, so other types return before the
    // cast.
    if (type != YWConversationType.P2P && type != YWConversationType.SHOP) {
      return;
    }
    YWP2PConversationBody body = (YWP2PConversationBody) conversation.getConversationBody();
    // A fixed title is final, so no lookup is made.
    if (p2pTitle(context, body) != null) {
      return;
    }
    final String userId = body.getContact().getUserId();
    // loadTribeMemberName blocks until the repository answers, so it runs on a new thread rather
    // than the caller's.
    new Thread(new Runnable() {
      @Override
      public void run() {
        final String title = (String) CommonUtils.callSafely(new ThrowingSupplier<String>() {
          @Override
          public String call() throws Throwable {
            return loadTribeMemberName(context, userId);
          }
        });
        // A null or empty name leaves the title already set by getCustomTitleView.
        if (title != null && !"".equals(title)) {
          // Posting moves the view update to the UI thread, because Android views must not be
          // changed from the worker thread.
          header.post(new Runnable() {
            @Override
            public void run() {
              header.setHeaderTitle(title);
            }
          });
        }
      }
    }).start();
  }

  /**
   * Queries the doctor repository for the contact and keeps the first contact's realname. A null
   * result, an empty list or a null first contact is filtered out.
   * toBlocking().firstOrDefault(null) waits for the first value and returns null if none passes.
   * The name itself may still be null, which loadP2pTitle treats like empty.
   */
  private static String loadTribeMemberName(Context context, final String userId) throws Throwable {
    return DefaultDoctorRepository.create(context)
            .getContact2(BmApplication.getInstance().getUid(), userId, false)
            .filter(new Func1<UniResult<Contact2>, Boolean>() {
              @Override
              public Boolean call(UniResult<Contact2> listUniResult) {
                return hasResult(listUniResult);
              }
            })
            .map(new Func1<UniResult<Contact2>, List<Contact2>>() {
              @Override
              public List<Contact2> call(UniResult<Contact2> listUniResult) {
                return extractData(listUniResult);
              }
            })
            .filter(new Func1<List<Contact2>, Boolean>() {
              @Override
              public Boolean call(List<Contact2> contact2s) {
                return hasItems(contact2s);
              }
            })
            .map(new Func1<List<Contact2>, Contact2>() {
              @Override
              public Contact2 call(List<Contact2> contact2s) {
                return firstItem(contact2s);
              }
            })
            .filter(new Func1<Contact2, Boolean>() {
              @Override
              public Boolean call(Contact2 contact2) {
                return hasContact(contact2);
              }
            })
            .map(new Func1<Contact2, String>() {
              @Override
              public String call(Contact2 contact2) {
                return contactName(contact2);
              }
            })
          .toBlocking().firstOrDefault(null);
  }

  private static String contactName(Contact2 contact2) {
    return contact2.realname;
  }

  private static Boolean hasContact(Contact2 contact2) {
    return contact2 != null;
  }

  /**
   * Safe to index here only because hasItems has already filtered out null and empty lists.
   */
  private static Contact2 firstItem(List<Contact2> content) {
    return content.get(0);
  }

  private static Boolean hasItems(List<Contact2> contact2s) {
    return contact2s != null && contact2s.size() > 0;
  }

  private static List<Contact2> extractData(UniResult<Contact2> listUniResult) {
    return listUniResult.data;
  }

  private static Boolean hasResult(UniResult<Contact2> listUniResult) {
    return listUniResult != null;
  }

  @Override
  public boolean needHideTitleView(Fragment fragment, YWConversation conversation) {
    return false;
  }

  @Override
  public boolean onImagePreviewTitleButtonClick(Fragment fragment, YWMessage ywMessage) {
    return super.onImagePreviewTitleButtonClick(fragment, ywMessage);
  }

  /*
     * 如果您需要再设置值之后再给布局添加点击事件或者修改相关布局，可是实现此方法,此方法在right_parent_item中使用
     */
  @Override
  public void modifyRightItemParentViewAfterSetValue(final YWMessage msg,
                                                     final RelativeLayout layout, final Fragment fragment, final YWConversation conversation) {
    // Runs after the kit has filled each outgoing message row.
    CommonUtils.runSilently(new Runnable() {
      @Override
      public void run() {
        updateHeadImage(layout);
      }
    });
  }

  private void updateHeadImage(RelativeLayout layout) {
    // The head image is looked up in the layout's parent, not in the layout itself.
    View parent = (View) layout.getParent();
    ImageView headImageView = (ImageView) parent.
            findViewById(com.alibaba.openim.kit.R.id.right_head);
    // Outgoing rows show the patient placeholder avatar when the current user has no avatar.
    if (headImageView != null && isDefaultHeadEnabled()) {
      headImageView.setImageResource(R.drawable.patient_no_head);
    }
  }

  private boolean isDefaultHeadEnabled() {
    // true is passed as the default, so the placeholder is used when the default is returned
    // instead of a computed answer.
    return (Boolean) CommonUtils.callOrDefault(new ThrowingSupplier<Boolean>() {
      @Override
      public Boolean call() throws Throwable {
        return isAvatarEmpty();
      }
    }, true);
  }

  /**
   * Chains through the application's current user, so it throws if no user object is available.
   * isDefaultHeadEnabled calls it only through CommonUtils.callOrDefault.
   */
  static Boolean isAvatarEmpty() throws Throwable {
    return CommonUtils.isEmpty(BmApplication.getInstance().getCurrentUser().getAvatar());
  }

  @Override
  public void modifyLeftItemParentViewAfterSetValue(YWMessage msg, RelativeLayout layout,
                                                    Fragment fragment, YWConversation conversation) {
  }

  @Override
  public int getDefaultHeadImageResId() {
    return R.drawable.no_head;	}

  @Override
  public boolean isNeedRoundRectHead() {
    return super.isNeedRoundRectHead();
  }


}
