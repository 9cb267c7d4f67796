/*
 * Turns push entities into Android notifications or broadcasts, and cancels them later.
 * processMessage resolves attached data first. It then either downloads a file and broadcasts the
 * entity, or downloads a picture and hands the entity to showNotification. showNotification takes
 * one of two paths: a notification made by buildNotification, or, for developer-mode entities with
 * a builder enabled, one made by a registered NotificationBuilder and followed by
 * sendPushBroadcast. Ids come from parseNotifyId, and the static pendingIds queue, shared by the
 * show and cancel methods, tracks builder notifications so the oldest can be canceled once a
 * stored limit is passed.
 */
package cn.jpush.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.jpush.android.PushConfig;
import cn.jpush.android.data.ExtendedPushEntity;
import cn.jpush.android.data.PushEntity;
import cn.jpush.android.service.PushReceiver;
import cn.jpush.android.service.PushService;
import cn.jpush.android.service.Reporter;
import cn.jpush.android.util.DeviceInfo;
import cn.jpush.android.util.FilePaths;
import cn.jpush.android.util.FileUtils;
import cn.jpush.android.util.HttpUtils;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.Prefs;
import cn.jpush.android.util.StringUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.zip.Adler32;

public final class NotificationUtil {

	/**
	 * Lookup table filled once by the static initializer; every strings[n] below indexes it by
	 * position, so entries must keep their order.
	 */
	private static final String[] strings;

	/**
	 * Ids of builder-made notifications in the order they were posted. The head is the oldest,
	 * which is what cancelOverflow and the limit check in showNotification remove first.
	 */
	private static Queue<Integer> pendingIds = new LinkedList<Integer>();

	static {
		// Encoded string table, each char is XORed with a key that rotates every 5 chars
		final String[] encoded = { "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
				"" };
		final String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			final char[] chars = encoded[index].toCharArray();
			for (int pos = 0; pos < chars.length; pos++) {
				int mask;
				switch (pos % 5) {
				case 0:
					mask = 26;
					break;
				case 1:
					mask = 122;
					break;
				case 2:
					mask = 8;
					break;
				case 3:
					mask = 58;
					break;
				default:
					mask = 97;
					break;
				}
				chars[pos] = (char) (mask ^ chars[pos]);
			}
			// Interning lets equal decoded values share one instance; the result keeps the same
			// index as its encoded source.
			decoded[index] = new String(chars).intern();
		}
		strings = decoded;
	}

	/**
	 * Keeps message processing off the push service thread. The entity is handed to a MessageTask
	 * on a new thread; on any other thread it is processed inline.
	 */
	public static void handleMessage(final Context context,
			final PushEntity msg) {
		// Work is moved to a new thread when called on the push service thread
		if (Thread.currentThread().getId() == PushService.serviceThreadId) {
			Logger.info();
			new Thread(new MessageTask(context, msg)).start();
		} else {
			processMessage(context, msg);
		}
	}

	public static void processMessage(final Context context,
			final PushEntity msg) {
		PushEntity target = msg;
		// Attached data is resolved only once: the prepared entity is marked handled, so passing
		// it through again skips this step.
		if (!StringUtils.isEmpty(msg.attachedData)
				&& !msg.attachedDataHandled) {
			final PushEntity newTagMsg = PushEntity
					.prepare(context, msg);
			// A null from prepare drops the message entirely; nothing is broadcast or shown.
			if (newTagMsg == null) {
				Logger.notice();
				target = null;
			} else {
				newTagMsg.attachedDataHandled = true;
				target = newTagMsg;
			}
		}
		if (target != null) {
			// A non-negative displayMode means a broadcast carrying the entity after an optional
			// file download; a negative one means a notification after an optional picture
			// download. A null from either download aborts.
			if (target.displayMode >= 0) {
				final PushEntity result = downloadFile(context, target);
				if (result != null) {
					final Intent intent = new Intent();
					intent.setAction(strings[26]);
					intent.putExtra(strings[10], result);
					context.sendBroadcast(intent);
				}
			} else {
				final PushEntity result = downloadPicture(context, target);
				if (result != null) {
					showNotification(context, result, false, false);
				}
			}
		}
	}

	/**
	 * The builder id offset is 0 here, so a non-numeric message id maps to its Adler-32 value
	 * alone.
	 */
	public static void showNotification(final Context context,
			final PushEntity msg, final boolean tempUseAppIcon, final boolean tempUseBroadcast) {

		Logger.trace();
		int notifyID = getNotifyId(msg, 0);

		// Takes the plain path unless developerMode and builderEnabled are both set.
		if (!msg.developerMode || !msg.builderEnabled) {
			final NotificationManager nm = (NotificationManager) context
					.getSystemService(strings[2]);
			Notification notif;
			// With action targets present, the content intent becomes a broadcast carrying the
			// whole entity, so buildNotification is told to use getBroadcast.
			if (msg.actionTargets == null
					|| msg.actionTargets.size() <= 0) {
				final Intent openIntent = DeviceInfo.buildOpenIntent(context, msg, tempUseBroadcast);
				notif = buildNotification(context, notifyID, openIntent, msg,
						tempUseAppIcon, false);
			} else {
				final Intent intent = new Intent();
				intent.putExtra(strings[10], msg);
				intent.setAction(strings[21]);
				intent.addCategory(strings[13]);
				notif = NotificationUtil.buildNotification(
						context, notifyID, intent, msg, tempUseAppIcon,
						true);
			}
			if (msg instanceof ExtendedPushEntity) {
				final String str = ((ExtendedPushEntity) msg).rawText;
				if (str.length() > 0) {
				}
			}
			if (notif == null) {
				Logger.warn();
			} else {
				// With a download URL and no app-icon override, the notification is not posted
				// here. It goes with nm to a NotifyHandler on the main looper, and that handler is
				// given to the download callback. Otherwise report code 1018 is sent and the
				// notification posted at once.
				if (!tempUseAppIcon && !TextUtils.isEmpty(msg.downloadUrl)) {
					final NotifyHandler asyncHandler = new NotifyHandler(
							context.getMainLooper(), notif, nm);
					final String tmpFile = context.getFilesDir()
							.getAbsolutePath() + strings[9];
					HttpUtils.downloadAsync(msg.downloadUrl, tmpFile,
							new DownloadCallback(asyncHandler, notifyID, msg));
				} else {
					Reporter.report(msg.messageId, 1018, context);
					nm.notify(notifyID, notif);
				}
			}
		} else {
			final NotificationManager nm = (NotificationManager) context
					.getSystemService(strings[2]);
			// Only ExtendedPushEntity instances are handled on this path; other types fall through
			// with nothing shown.
			if (msg instanceof ExtendedPushEntity) {
				final String notification_content = msg.content;
				final String notification_title = msg.title;
				final String display_foreground = msg.displayForeground;
				String notificationSet = "";
				// notificationSet is the target package, or this app's package if none is set. It
				// serves as the broadcast category and as the prefix of the receive permission.
				if (StringUtils.isEmpty(msg.targetPackage)) {
					notificationSet = context.getPackageName();
				} else {
					notificationSet = msg.targetPackage;
				}
				final Map<String, String> eventExtras = new HashMap<String, String>();
				eventExtras.put(strings[12], msg.messageId);
				eventExtras.put(strings[16],
						msg.messageId);
				eventExtras.put(strings[17], notification_content);
				if (!TextUtils.isEmpty(notification_title)) {
					eventExtras.put(strings[18], notification_title);
				}

				if (!StringUtils.isEmpty(display_foreground)) {
					eventExtras.put(strings[15],
							display_foreground);
				}
				if (!StringUtils.isEmpty(display_foreground)) {
					eventExtras.put(strings[15],
							display_foreground);
				}
				// Empty content means no notification, only the event broadcast. Id 0 is passed,
				// so putExtras adds no id extra.
				if (StringUtils.isEmpty(notification_content)) {
					sendPushBroadcast(context, eventExtras, 0, "",
							notificationSet, msg);
				} else {
					final NotificationBuilder builder = BuilderRegistry.getBuilder(msg.builderId);

					final String style = builder.getStyle();
					final Notification notification = builder.build(
							notification_content, eventExtras);
					if ((notification != null)
							&& !StringUtils.isEmpty(notification_content)) {
						Intent intentReceiver = null;
						PendingIntent contentIntent = null;
						// Activity targets get getActivity with notifyID as request code and
						// FLAG_UPDATE_CURRENT, so a repeat of the same id refreshes the extras.
						if (msg.isActivityTarget()) {
							intentReceiver = DeviceInfo.buildOpenIntent(context, msg, false);
							contentIntent = PendingIntent.getActivity(context,
									notifyID, intentReceiver,
									PendingIntent.FLAG_UPDATE_CURRENT);
						} else {
							if (DeviceInfo.isReceiverDeclared(context,
									PushReceiver.class.getCanonicalName())) {
								// The random UUID in the action makes each broadcast PendingIntent
								// distinct. Otherwise every one would share request code 0 and
								// match an earlier FLAG_ONE_SHOT intent.
								intentReceiver = new Intent(strings[22]
										+ UUID.randomUUID().toString());
								intentReceiver.setClass(context,
										PushReceiver.class);
								intentReceiver.putExtra(
										strings[24],
										"" + msg.messageType);
							} else {
								Logger.info();
								intentReceiver = new Intent(strings[20]);
								intentReceiver.addCategory(notificationSet);
							}
							putExtras(intentReceiver, eventExtras, notifyID);
							intentReceiver.putExtra(strings[17],
									notification_content);
							intentReceiver.putExtra(strings[11],
									notificationSet);
							if (!StringUtils.isEmpty(style)) {
								intentReceiver.putExtra(
										strings[23], style);
							}
							contentIntent = PendingIntent.getBroadcast(context,
									0, intentReceiver,
									PendingIntent.FLAG_ONE_SHOT);
						}
						notification.contentIntent = contentIntent;
						// Flags and default sound/vibrate are imposed only on non-customized
						// builders. messageType 1 forces flagType 1, which maps to
						// FLAG_AUTO_CANCEL.
						if (!BuilderRegistry.isCustomized(msg.builderId)) {
							if (1 == msg.messageType) {
								msg.flagType = 1;
							}
							notification
									.flags = getNotificationFlags(msg.flagType);
							if (notification.defaults == 0) {
								notification.defaults = Notification.DEFAULT_SOUND
										| Notification.DEFAULT_VIBRATE;
							}
						}
						// The silent period clears defaults after they are set, and this applies
						// to customized builders too.
						if (DeviceInfo.isSilentPeriod(context)) {
							notification.defaults = 0;
						}
						nm.notify(notifyID, notification);
						// Each id is queued once, and messageType 1 notifications are never
						// tracked, so they are never auto-canceled.
						if (!pendingIds.contains(notifyID)
								&& 1 != msg.messageType) {
							pendingIds.offer(notifyID);
						}
						// The limit is read from prefs with Integer.MAX_VALUE as default, so
						// nothing is trimmed unless a limit is stored. When the queue size passes
						// it, one oldest id is removed per posting.
						if (pendingIds.size() > Prefs.getInt(
								context, strings[14],
								Integer.MAX_VALUE)) {
							int id = 0;
							try {
								id = pendingIds.poll();
								if (id != 0) {
									nm.cancel(id);
								}
							} catch (final Exception e) {
								Logger.notice();
							}
						}
						if (1 != msg.messageType) {
							Reporter.report(msg.messageId, 1018, context);
						}
						sendPushBroadcast(context, eventExtras, notifyID, style,
								notificationSet, msg);
					} else {
						Logger.infoTagged(strings[19],
								strings[25]);
					}
				}
			}

		}
	}

	/**
	 * Sends the event intent built from the extras. For activity-target extended entities it also
	 * adds the extra data and a joined list of resource paths.
	 */
	private static void sendPushBroadcast(final Context context,
			final Map<String, String> extras, final int id,
			final String pushStyle, final String notificationSet, final PushEntity msg) {
		Logger.traceTagged(
				strings[19],
				strings[37]);
		Intent eventIntent = null;
		eventIntent = new Intent(strings[35]);
		putExtras(eventIntent, extras, id);
		if (!StringUtils.isEmpty(pushStyle)) {
			eventIntent.putExtra(strings[23], pushStyle);
		}
		if (msg.isActivityTarget() && msg instanceof ExtendedPushEntity) {
			final ExtendedPushEntity tMsg = (ExtendedPushEntity) msg;
			// Strips the leading marker from extraData in place, so the entity itself keeps the
			// stripped value after this call.
			if (tMsg.extraData.startsWith(strings[34])) {
				tMsg.extraData = tMsg.extraData.replaceFirst(strings[34], "");
			}
			eventIntent.putExtra(strings[33],
					tMsg.extraData);
			if (tMsg.resourceList != null && tMsg.resourceList.size() > 0) {
				final StringBuilder textContentBuilder = new StringBuilder();
				final String videoTag = FilePaths.getResourcePrefix(context, msg.messageId);
				// Each resource gets the per-message resource prefix. Entries starting with the
				// marker are first rewritten by FileUtils.convertPath.
				for (String content : tMsg.resourceList) {
					if (content.startsWith(strings[36])) {
						content = FileUtils.convertPath(content);
					}
					if (StringUtils.isEmpty(textContentBuilder.toString())) {
						textContentBuilder.append(videoTag).append(content);
					} else {
						textContentBuilder.append("").append(videoTag)
								.append(content);
					}
				}
				eventIntent.putExtra(
						strings[39],
						textContentBuilder.toString());
			}
		}
		eventIntent.addCategory(notificationSet);
		// The broadcast is limited by category to notificationSet and to receivers holding the
		// permission named notificationSet plus a fixed suffix.
		context.sendBroadcast(eventIntent, notificationSet
				+ strings[38]);
	}

	/**
	 * Copies every map entry as a String extra. The id extra is added only when id is non-zero, so
	 * 0 acts as "no id".
	 */
	private static void putExtras(final Intent intent,
			final Map<String, String> extras, final int id) {
		final Set<String> sets = extras.keySet();
		final Iterator<String> it = sets.iterator();
		String key = null;
		while (it.hasNext()) {
			key = it.next();
			intent.putExtra(key, extras.get(key));
		}
		if (id != 0) {
			intent.putExtra(strings[8], id);
		}
	}

	/**
	 * flagType 1 maps to FLAG_AUTO_CANCEL and 2 to FLAG_NO_CLEAR; any other value, including 0,
	 * maps to FLAG_SHOW_LIGHTS.
	 */
	private static int getNotificationFlags(final int flag) {
		switch (flag) {
		case 1:
			return Notification.FLAG_AUTO_CANCEL;
		case 2:
			return Notification.FLAG_NO_CLEAR;
		default:
			return Notification.FLAG_SHOW_LIGHTS;
		}
	}

	/**
	 * 根据通知的类型，获取不同的通知 icon
	 */
	public static int getIconResId(final int type) {
		// 默认返回一个 system 内部的 icon
		int iconId = android.R.drawable.ic_menu_share;
		switch (type) {
		case 0:
			iconId = android.R.drawable.sym_action_email;
			break;
		case 2:
			iconId = android.R.drawable.star_big_on;
			break;
		case 3:
			iconId = android.R.drawable.ic_menu_gallery;
			break;
		// Type -1 reads the icon from the app's own resources by reflection. If the entry is
		// missing, result.get yields null and unboxing throws, which is caught as 0. Any value of
		// 0 or below falls back to star_big_on.
		case -1:
			final HashMap<String, Integer> result = getResourceIds(
					strings[27],
					new String[] { strings[28] });
			try {
				iconId = result.get(strings[28]);
			} catch (final Exception e) {
				iconId = 0 ;
				Logger.notice();
			}
			if (iconId <= 0) {
				iconId = android.R.drawable.star_big_on;
			}
			break;
		default:
				iconId = android.R.drawable.ic_menu_share;
			break;
		}
		return iconId;
	}

	/**
	 * Reads static int fields from a nested class of the app's R-style class found by package
	 * name. Throws NullPointerException on an empty resName or a null or empty entryNames.
	 */
	public static HashMap<String, Integer> getResourceIds(
			final String resName, final String[] entryNames) {
		if (StringUtils.isEmpty(resName) || entryNames == null
				|| entryNames.length == 0) {
			throw new NullPointerException(strings[1]);
		}
		final HashMap<String, Integer> result = new HashMap<String, Integer>();
		try {
			final Class<?> cls = Class.forName(PushConfig.appContext.getPackageName()
					+ strings[0]);
			final Class<?>[] clses = cls.getDeclaredClasses();
			for (final Class<?> clazz : clses) {
				// Only the first nested class whose name contains resName is used. If any field in
				// it is missing, the exception is logged and the partly filled map is returned.
				if (clazz.getName().contains(resName)) {
					for (final String entryName : entryNames) {
						final Field field = clazz
								.getDeclaredField(entryName);
						// The argument to getInt is ignored for static fields, so the entry name
						// passed here only satisfies the signature.
						result.put(entryName, field.getInt(entryName));
					}
					return result;
				}
			}
		} catch (final Exception e) {
			Logger.severe();
		}
		return result;
	}

	/**
	 * overrideId, when set, replaces messageId as the source of the id. That lets a later message
	 * target an earlier notification.
	 */
	public static int getNotifyId(final PushEntity msg, final int builderId) {
		final String msgId = msg.messageId;
		if (StringUtils.isEmpty(msg.overrideId)) {
			return parseNotifyId(msgId, builderId);
		} else {
			return parseNotifyId(msg.overrideId, builderId);
		}
	}

	/**
	 * Numeric ids are used as they are: "12345" gives 12345. Others are hashed with Adler-32, and
	 * the absolute value plus builderId * 13889152 is used. For example, a hash of -5 with
	 * builderId 1 gives 5 + 13889152 = 13889157. Empty input gives 0.
	 */
	private static int parseNotifyId(final String msgId, final int builderId) {
		int notificationID = 0;
		if (TextUtils.isEmpty(msgId)) {
			Logger.debug();
		} else {
			try {
				notificationID = Integer.valueOf(msgId);

			} catch (final Exception e) {
				Logger.notice();

				final Adler32 adler32 = new Adler32();
				adler32.update(msgId.getBytes());

				final int id = (int) adler32.getValue();

				notificationID = (id < 0 ? Math.abs(id) : id) + builderId * 13889152;
				if (notificationID < 0) {
					notificationID = Math.abs(notificationID);
				}
			}
		}
		return notificationID;
	}

	/**
	 * Builds the notification, or returns null when the image layout cannot be prepared.
	 */
	public static Notification buildNotification(final Context context,
			final int notificationID, final Intent Intent, final PushEntity msg,
			final boolean useAppIcon, final boolean useBroadcast) {

		int iconResId = -1;
		// With useAppIcon, the application's icon is tried first. On NameNotFoundException
		// iconResId stays -1, so getIconResId(msg.iconType) supplies one.
		if (useAppIcon) {
			Logger.debug();
			try {
				final PackageManager pkgManager = context.getPackageManager();
				final ApplicationInfo ai = pkgManager.getPackageInfo(
						context.getPackageName(),
						256).applicationInfo;
				iconResId = ai.icon;
			} catch (final PackageManager.NameNotFoundException e) {
				Logger.error();
			}
		}

		if (iconResId < 0) {
			iconResId = getIconResId(msg.iconType);
		}

		final Notification notification = new Notification();
		notification.when = System.currentTimeMillis();
		notification.icon = iconResId;
		notification.tickerText = msg.content;
		notification.flags = getNotificationFlags(msg.flagType);
		int defaults = 0;
		// defaultsType 0 gives DEFAULT_ALL, 1 gives sound, 2 gives vibrate, and 3 or any other
		// value gives lights.
		switch (msg.defaultsType) {
		case 0:
			defaults = Notification.DEFAULT_ALL;
			break;
		case 1:
			defaults = Notification.DEFAULT_SOUND;
			break;
		case 2:
			defaults = Notification.DEFAULT_VIBRATE;
			break;
		case 3:
			defaults = Notification.DEFAULT_LIGHTS;
			break;
		default:
			defaults = Notification.DEFAULT_LIGHTS;
			break;
		}
		notification.defaults = defaults;
		// Developer mode overrides defaultsType with sound plus vibrate, or none during the silent
		// period.
		if (msg.developerMode) {
			notification.defaults = Notification.DEFAULT_SOUND
					| Notification.DEFAULT_VIBRATE;
			if (DeviceInfo.isSilentPeriod(context)) {
				notification.defaults = 0;
			}
		}
		PendingIntent contentIntent = null;
		// notificationID is the PendingIntent request code, so distinct notifications keep
		// separate intents while FLAG_UPDATE_CURRENT refreshes extras for the same id.
		if (useBroadcast) {
			contentIntent = PendingIntent.getBroadcast(context, notificationID,
					Intent, PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			contentIntent = PendingIntent.getActivity(context, notificationID,
					Intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}

		// An image path switches to a custom RemoteViews layout showing the bitmap. A failed
		// decode, a missing view or layout id, or any exception returns null instead of a
		// text-only notification.
		if (!StringUtils.isEmpty(msg.imagePath)) {
			Integer imagePreviewResourceId = null;
			Integer layoutId = null;
			try {
				final Bitmap previewBitmap = BitmapFactory.decodeFile(
						msg.imagePath);
				if (previewBitmap == null) {
					Logger.warn();
					return null;
				}
				HashMap<String, Integer> result = getResourceIds(
						strings[32],
						new String[] { strings[29] });
				imagePreviewResourceId = result.get(strings[29]);
				result = getResourceIds(strings[30],
						new String[] { strings[31] });
				layoutId = result.get(strings[31]);

				if (imagePreviewResourceId == null || layoutId == null
						|| imagePreviewResourceId <= 0 || layoutId <= 0) {
					Logger.warn();
					return null;
				}
				final RemoteViews contentView = new RemoteViews(
						context.getPackageName(), layoutId);
				contentView.setImageViewBitmap(imagePreviewResourceId,
						previewBitmap);
				notification.contentView = contentView;
				notification.contentIntent = contentIntent;
				return notification;
			} catch (final Exception e) {
				Logger.severe();
				return null;
			}
		} else {
			notification.setLatestEventInfo(context, msg.title,
					msg.content, contentIntent);
			return notification;
		}

	}

	/**
	 * The notificationId argument is passed as the builderId offset, so the id canceled is derived
	 * from the message, not the argument itself.
	 */
	public static void cancelNotification(Context context, final PushEntity msg, final int notificationId) {
		final StringBuilder sb = new StringBuilder(strings[3]);
		sb.append(msg.messageId);
		Logger.debug();
		if (context == null) {
			context = PushConfig.appContext;
		}
		final NotificationManager nm = (NotificationManager) context
				.getSystemService(strings[2]);
		nm.cancel(getNotifyId(msg, notificationId));
	}

	public static void cancelById(Context context, int notificationId) {
		final StringBuilder sb = new StringBuilder(strings[7]);
		sb.append(notificationId);
		Logger.debug();
		if (context == null) {
			context = PushConfig.appContext;
		}
		final NotificationManager nm = (NotificationManager) context
				.getSystemService(strings[2]);
		nm.cancel(notificationId);
	}

	public static void cancelByTag(Context context, String tag) {
		final StringBuilder sb = new StringBuilder(strings[40]);
		sb.append(tag);
		Logger.debug();
		if (context == null) {
			context = PushConfig.appContext;
		}
		final NotificationManager nm = (NotificationManager) context
				.getSystemService(strings[2]);
		// Cancels the ids for builder offsets 0 and 1. For a numeric tag both calls give the same
		// id.
		nm.cancel(parseNotifyId(tag,0));
		nm.cancel(parseNotifyId(tag,1));
	}

	/**
	 * Drains the whole queue, canceling each id; the queue is empty afterwards.
	 */
	public static void cancelPending(final Context context) {
		while (true) {
			Integer notificationId = pendingIds.poll();
			if (notificationId == null) {
				break;
			}
			cancelById(context, notificationId);
		}
	}

	/**
	 * Cancels the oldest ids until at most count remain. For example, with 7 queued and count 5,
	 * the two oldest are canceled.
	 */
	public static void cancelOverflow(final Context context, final int count) {
		final int overflow = pendingIds.size() - count;
		if (overflow > 0) {
			for (int index = 0; index < overflow; index++) {
				final Integer notificationId = pendingIds.poll();
				if (notificationId != null) {
					cancelById(context, notificationId);
				}
			}
		}
	}


	private static PushEntity downloadFile(
			final Context context, final PushEntity msg) {
		// With no file URL the entity passes through unchanged. Every failure after a download
		// attempt returns null, so the caller sends no broadcast.
		if (!StringUtils.isEmpty(msg.fileUrl)) {
			Logger.info();
			byte[] file = HttpUtils.download(msg.fileUrl, 5, 5000L, 4);

			if (file != null) {
		
				try {
					final int urlLastIndex = msg.fileUrl.lastIndexOf("");
					final String filename = msg.fileUrl.substring(urlLastIndex + 1);
					// Both the file name and the message id must be single path segments, so the
					// joined path stays inside the message's directory.
					if (!isPathSegment(filename) || !isPathSegment(msg.messageId)) {
						Logger.notice();
						return null;
					}
					final String path = FilePaths.getMessageDir(context,msg.messageId) + filename;
					final boolean success = FileUtils.saveFile(path, file,context);
					if (success) {
						// filePath is set on the entity itself, which is the object returned and
						// broadcast.
						msg.filePath = path;
						final StringBuilder sb = new StringBuilder(strings[4]);
						sb.append(path);
						Logger.trace();
					} else {
						Logger.notice();
						return null;
					}
				} catch (final Exception e) {
					Logger.error();
					return null;
				}
			} else {
				final StringBuilder sb = new StringBuilder(strings[5]);
				sb.append(msg.filePath);
				Logger.warn();
				return null;
			}
		}

		return msg;
	}

	/**
	 * Null counts as valid. Names containing '/' or '\\', and the exact names "." and "..", are
	 * rejected; for example, "../x" fails.
	 */
	private static boolean isPathSegment(final String name) {
		if (name == null) {
			return true;
		}
		return name.indexOf('/') < 0 && name.indexOf('\\') < 0
				&& !".".equals(name) && !"..".equals(name);
	}

	private static PushEntity downloadPicture(
			final Context context, final PushEntity msg) {
		// pictureSaved skips the download when the picture is already stored. It is set on
		// success, so passing the same entity through again does not download it twice.
		if (!StringUtils.isEmpty(msg.pictureUrl)
				&& !msg.pictureSaved) {
			Logger.info();
			byte[] picture = HttpUtils.download(msg.pictureUrl, 5, 5000L, 4);
			if (picture != null) {
				
				try {
					final int urlLastIndex = msg.pictureUrl.lastIndexOf("");
					final String filename = msg.pictureUrl.substring(urlLastIndex + 1);
					if (!isPathSegment(filename) || !isPathSegment(msg.messageId)) {
						Logger.notice();
						return null;
					}
					final String path = FilePaths.getMessageDir(context,msg.messageId) +filename;
					final boolean success = FileUtils.saveFile(path, picture,context);
					if (success) {
						// imagePath is what buildNotification later decodes into the custom
						// layout.
						msg.imagePath = path;
						msg.pictureSaved = true;
						final StringBuilder sb = new StringBuilder(strings[4]);
						sb.append(path);
						Logger.trace();
					} else {
						Logger.notice();
						return null;
					}
				} catch (final Exception e) {
					Logger.error();
					return null;
				}
			} else {
				final StringBuilder sb = new StringBuilder(strings[6]);
				sb.append(msg.pictureUrl);
				Logger.warn();
				return null;
			}
		}

		return msg;
	}
}
