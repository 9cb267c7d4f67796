/*
 * Scratch utilities run from main, which currently prints only a days-left figure for one fixed
 * date; the other demo methods are reachable only by editing main. The helpers cover a
 * week-boundary day count, six-digit codes, single-bit toggling and setting, mm:ss elapsed-time
 * text, character-code sums and dash-free UUIDs. The sample builders fill BabyPlanNotification or
 * PlanItem objects with generateUuid ids and stage numbers 0 to 2, then hand them to printAsJson,
 * which serializes with Gson and writes through Debugger.print. TIME_FORMAT is the one piece of
 * static state, shared by every formatElapsed call.
 */
package com.bm.test;

import com.bm.common.Debugger;
import com.bm.data.entity.BabyPlanNotification;
import com.bm.util.DateUtils;
import com.bm.weight.pay.PayResult;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class MiscTestUtils {

	/**
	 * 86,400,000 ms; the product fits in int, so the int multiplication is exact before widening
	 * to long.
	 */
	private static final long MS_PER_DAY = 1000 * 60 * 60 * 24;

	private static final long DAYS_PER_WEEK = 7;

	/**
	 * 604,800,000 ms in one week; used as the modulus for the remaining-days calculation.
	 */
	private static final long MS_PER_WEEK = MS_PER_DAY * DAYS_PER_WEEK;
	
	private static final long GESTATION_WEEKS = 40;

	/**
	 * Prints only the minute and second fields, so a Date built from 10,000 elapsed ms reads
	 * "00:10".
	 */
	private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("mm:ss", Locale.getDefault());
	public static void main(String[] args) throws Exception {
		printDaysLeft();
	}
	
	private static void printDaysLeft() throws Exception {
		// The result depends on the current clock: once the hard-coded date has passed it prints
		// 0.
		System.out.println("2015-10-26:" + daysToNextWeekMark("2015-10-26"));
	}
	
	// Days left in the current week counted back from the given future date; 0 if the date is past or more than 40 weeks away
	private static long daysToNextWeekMark(String beginDateStr) throws Exception {
		long remainsDays = 0;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		long beginTime = format.parse(beginDateStr).getTime();
		long endTime = new Date().getTime();
		// A begin date already in the past yields 0 without further checks.
		if (endTime > beginTime) {
			return remainsDays;
		} else {
			// Here endTime <= beginTime, so the difference is never negative and abs leaves it
			// unchanged.
			long time = Math.abs(endTime - beginTime);
			// 40 weeks is 24,192,000,000 ms; both operands are long, so nothing overflows.
			if (time >= GESTATION_WEEKS * MS_PER_WEEK) {
				return remainsDays;
			} else {
				// Example: a date 10 days ahead gives time % week = 3 days, so 7 − 3 = 4. Exactly
				// 7 days ahead gives a remainder of 0 and returns 7. Partial days are truncated:
				// 10 days minus 1 hour leaves 4 days plus 1 hour, which returns 4.
				remainsDays = (MS_PER_WEEK - time % MS_PER_WEEK) / MS_PER_DAY;
				return remainsDays;
			}
		}
	}

	private static void doNothing() {

	}

	private static String fallbackName(String s) {
		return "unkown";
	}

	interface Action {
		void execute();
	}

	private static void printInterfaces() {
		// getInterfaces lists only the interfaces declared directly on the class, so the single
		// entry is Action and the comparison prints true.
		Class<?>[] interfaces = NoOpAction.class.getInterfaces();
		for (Class<?> clazz : interfaces) {
			Debugger.print("clazz name:" + clazz.getSimpleName());
			Debugger.print("是不是实现了IPlayer:" + (Action.class == clazz));
		}
	}

	/**
	 * Non-static inner class, so an instance would need an enclosing MiscTestUtils; only its class
	 * literal is used here.
	 */
	class NoOpAction implements Action {

		@Override
		public void execute() {

		}
	}
	public static String generateSixDigitCode() {
		// Truncation yields 0..999998. Shorter results are left-padded with zeros, e.g. 4213
		// becomes "004213" and 0 becomes "000000".
		String cap = (int) (Math.random() * 999999) + "";
		int capLength = cap.length();
		int loss = 6 - capLength;
		if (loss != 0) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < loss; i++) {
				sb.append("0");
			}
			return sb.append(cap).toString();
		} else {
			return cap;
		}
	}

	private static void printPaymentResult() {
		// A sample payment response string with key={value} sections, given to the PayResult
		// constructor and then dumped as JSON.
		PayResult result = new PayResult("resultStatus={9000};" +
				"memo={};" +
				"result={partner=\"YOUR_PARTNER_ID\"&out_trade_no=\"20141117022145\"&subject=\"充值支付宝\"&body=\"2287_9b303b91005938b736a7ba4262a2385c_3578_recharge\"&total_fee=\"0.1\"&notify_url=\"http%3A%2F%2Fwww.shop.example%2Fnotify_url%2Fnotify_url.php\"&service=\"mobile.securitypay.pay\"&_input_charset=\"UTF-8\"&return_url=\"http%3A%2F%2Fm.alipay.com\"&payment_type=\"1\"&seller_id=\"seller@shop.example\"&it_b_pay=\"1m\"&success=\"true\"&sign_type=\"RSA\"&sign=\"GXm5tNpstTIYR6N+0s8r6T0bmYCNWdqMeuyFFmxJRZlziMvrtAqpOLU6ktOsthJUkkk2ea8nGCEj9WRiM/P6ddY7yU6ua3FeQ/tuER/" +
				"qELIhpo0bEjEzE9dt/KCiGz7rmvP/wetsMuOY2lnlWA4FedIin07M7GSR8Nf3qNTVfgs=\"}");

		printAsJson(result);

		// Prints 25 freshly generated codes to eyeball the padding and spread.
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());
		Debugger.print("" + generateSixDigitCode());

	}

	private static void bitMaskDemo() throws Exception {
		// Starting from -1 (all 32 bits set), each toggle clears one bit. The setBit calls restore
		// bits 6, 7 and 1, bringing k back to all ones.
		int i = toggleBit(-1, 6);
		Debugger.print(Integer.toBinaryString(i));
		int j = toggleBit(i, 7);
		Debugger.print(Integer.toBinaryString(j));
		int k = toggleBit(j, 1);
		Debugger.print(Integer.toBinaryString(k));

		i = setBit(k, 6);
		Debugger.print(Integer.toBinaryString(i));
		j = setBit(i, 7);
		Debugger.print(Integer.toBinaryString(j));
		k = setBit(j, 1);
		Debugger.print(Integer.toBinaryString(k));
		// Position 35 is outside 0..31, so this call throws IndexOutOfBoundsException.
		k = setBit(k, 35);
	}
	// Flips the bit at pos
	public static int toggleBit(int val, int pos) throws Exception {
		// Without this check, Java would shift 1 by pos modulo 32, so pos 35 would silently act on
		// bit 3.
		if (pos >= 32 || pos < 0) {
			throw new IndexOutOfBoundsException("0 < index < 32");
		}
		int mask = (1 << pos);
		// val & ~0 equals val, so the XOR flips only bit pos. Example: val 5 (101), pos 1 gives
		// 111 = 7.
		val = mask ^ (val & ~0);
		return val;
	}
	public static int setBit(int val, int pos) {
		if (pos >= 32 || pos < 0) {
			throw new IndexOutOfBoundsException("0 < index < 32");
		}
		// An already-set bit stays set. Example: setBit(4, 0) = 5; pos 31 makes the result
		// negative.
		return val|(1 << pos);
	}
	private static void smsCodeTimingTest() throws IOException {
		String a = String.format("欢迎您使用样例客户端，该验证码仅用于注册和找回密码，您的验证码是%1$s，请于%2$s分钟内正确输入",
				"123456", "2");
		Debugger.print(a);
		String code_flag = "您的验证码是";
		// Takes the text between the marker and "请于". If "请于" is absent, end is -1 and substring
		// throws StringIndexOutOfBoundsException.
		int start = a.indexOf(code_flag);
		String leftStr = a.substring(start + code_flag.length());

		int end = leftStr.indexOf("请于");
		String codeStr = leftStr.substring(0, end);
		Debugger.print(codeStr);
		// codeStr still ends with the full-width comma before "请于", so dropping the last character
		// leaves "123456".
		Debugger.print(codeStr.substring(0, codeStr.length() - 1));
		final Date date = new Date();
		try {
			// The 10-second pause makes the measured difference about 10,000 ms.
			Thread.sleep(10000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Date date2 = new Date();
		long timeDifference = date2.getTime() - date.getTime();
		Debugger.print("时间差:" + timeDifference);
		// The elapsed milliseconds are wrapped as a Date so TIME_FORMAT can render them as minutes
		// and seconds.
		Debugger.print("" + formatElapsed(new Date(timeDifference)));
	}
	
	public static String formatElapsed(Date input) {
		// A null input returns null rather than formatted text.
		return input != null ? TIME_FORMAT.format(input) : null;
	}


	private static void printSampleValues() {
		// 6 >> 1 = 3, and later 24 >> 2 = 6.
		int b = 6 >> 1;
		Debugger.print("b:" + b);
		b = 24 >> 2;
		Debugger.print("b:" + b);
		Debugger.print("4294967296");
	}

	private static void buildNotificationSample() {
		Calendar c = Calendar.getInstance(Locale.getDefault());
		c.setTimeInMillis(System.currentTimeMillis());
		// Calendar carries the 7-day offset across month and year ends.
		c.add(Calendar.DAY_OF_YEAR, 7);
		Debugger.print("" + DateUtils.formatDateTime(c.getTime()));
		BabyPlanNotification tmp = new BabyPlanNotification();
		tmp.setId(generateUuid());
		tmp.setFlag(1);
		tmp.setCircleType(2);
		tmp.setName("aaaa");
		tmp.setPhone("12464847888");
		tmp.setStage(0);
		tmp.setTime("05:26");
		try {
			// clone declares CloneNotSupportedException, which the catch below requires.
			Debugger.print("tmp:" + (BabyPlanNotification) tmp.clone());
			Debugger.print("data:" + tmp);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}

	private static void printCharSumSample() {
		String x = "fdsafdsa32fdsf223214321fdsdfewfewfewfeweweeeeee";
		int y = sumChars(x);
		Debugger.print("" + y);
	}

	public static int sumChars(String input) {
		int sum = 0;
		// For null or empty input, the loop is skipped and the clock-based fallback is returned.
		if (input != null && !"".equals(input)) {
			char[] chars = input.toCharArray();
			for (char ch : chars) {
				// Adding 0 promotes the char to int, so its numeric code is printed rather than
				// the character.
				Debugger.print("" + (ch + 0));
				// Example: "ab" sums 97 + 98 = 195.
				sum = sum + ch;

			}
			return sum;
		}
		// The long millisecond count is narrowed to its low 32 bits, so the result can be
		// negative.
		sum = (int) (System.currentTimeMillis());
		return sum;
	}
	private static void buildPlanNotifications() {
		String[] tipsStage0 = {"补充叶酸", "跟心爱的人散步吧", "多喝开水", "怀孕自测", "喝点柠檬水吧", "睡觉刷牙", "该睡觉了"

		};
		String[] tipsStage1 = {"补铁补血", "坚持补钙", "做好清洁护理", "第二次产检", "坚持听胎心", "坚持数胎动", "第三次产检", "坚持午睡"

		};
		String[] tipsStage2 = {"坚持产前每周检查", "坚持听胎心", "坚持数胎动", "选择分娩医院", "坚持产检散步", "坚持喝牛奶"};
		// Collects 7 stage-0, 8 stage-1 and 6 stage-2 tips, 21 in all, every one with circle type
		// 2 and a fresh id.
		List<BabyPlanNotification> notifications = new ArrayList<BabyPlanNotification>();
		int len = tipsStage0.length;
		for (int i = 0; i < len; i++) {
			BabyPlanNotification tip = new BabyPlanNotification();
			tip.setCircleType(2);
			tip.setId(generateUuid());
			tip.setName(tipsStage0[i]);
			tip.setStage(0);
			notifications.add(tip);
		}
		len = tipsStage1.length;
		for (int i = 0; i < len; i++) {
			BabyPlanNotification tip = new BabyPlanNotification();
			tip.setCircleType(2);
			tip.setId(generateUuid());
			tip.setName(tipsStage1[i]);
			tip.setStage(1);
			notifications.add(tip);
		}
		len = tipsStage2.length;
		for (int i = 0; i < len; i++) {
			BabyPlanNotification tip = new BabyPlanNotification();
			tip.setCircleType(2);
			tip.setId(generateUuid());
			tip.setName(tipsStage2[i]);
			tip.setStage(2);
			notifications.add(tip);
		}
		printAsJson(notifications);
	}
	/**
	 * Gson serializes these fields under their own names when the list is printed.
	 */
	static class PlanItem {
		String itemId;
		String title;
		String detail;
		int stage;
	}
	protected static void buildCheckItems() {
		String[] titles = {"产前健康检查", "注射疫苗", "购买孕妇维他命和叶酸", "戒烟戒酒", "常备体温计和排卵试纸", "准备一些小零食", "计算预产期", "买孕妇防辐射服", "买孕妇文胸", "慎用化妆品", "少食多餐", "第一次正式产检"

		};
		String[] details = {"产前检查是为了保证你和你宝宝的健康，如今，产前护理和产前检查显著降低了生育风险。产前检查的目的是为了查出并且诊断任何可能存在危害妈妈和宝宝健康的病症，当这些病症出现时，医生可以通过产前检查来告诉孕妇。",
				"孕前最好能注射两种疫苗，风疹疫苗",
				"没有什么规定的孕妇维他命药品，只要你购买的维他命是孕妇可用并且不是复合维他命就可以，孕妇维他命是对你日常饮食所缺少的维他命进行补充，并不可以用来取代健康饮食。如果你需要购买指定品牌的维他命，你可以直接告诉医生并且问清楚你购买的维他命是否需要遵守医嘱进行服用，叶酸是B族维生素的一种，曾被叫做维生素,维生素bc。",
				"戒烟戒酒",
				"常备体温计和排卵试纸",
				"准备一些小零食",
				"使用预产期计算小工具",
				"买孕妇防辐射服",
				"买孕妇文胸",
				"慎用化妆品",
				"少食多餐",
				"第一次正式产检",
		};

		String[] titles2 = {"第二次产检", "饮食多样化", "经常测体重，防止水肿", "少吃的食物，饮料", "有病及时就医", "安排好工作，睡眠，休息", "用药应在医生指导下用药", "性生活要节制", "每月定时产检", "防止便秘", "准备几件宽松漂亮的孕妇装", "可以参加一些孕期护理课程", "第三次产检", "做好产后育儿计划", "罗列新生儿物品清单"

		};
		String[] details2 = {"产检（血压、体重、宫高、腹围、多普勒胎心）、唐氏筛查、血常量+血型（ABO+RH）、尿常规、肝功+两对半、血糖、血钙、血脂、丙肝抗体、梅毒反应素、HIV抗体。。。", "多吃肉、虾、鱼、蛋白、以补充蛋白质，多吃新鲜蔬菜、水果、以补充维生素、每日吃50-100克坚果类小食品", "正常情况下，孕期体重增长10-12kg，每周平均增长不超过0.5kg，怀孕七个月前，每月测1次体重。", "油条、糖精、罐头食品、热性香料", "有病及时就医", "安排好工作，睡眠，休息", "用药应在医生指导下用药", "性生活要节制", "每月定时产检", "防止便秘", "准备几件宽松漂亮的孕妇装", "可以参加一些孕期护理课程", "第三次产检", "做好产后育儿计划", "罗列新生儿物品清单"

		};

		String[] titles3 = {"注意休息，保证充足的睡眠时间", "准备婴儿用品", "准备待产包", "准备婴儿房间陈设", "第四次产检", "第五次产检", "第六次产检", "第七次产检", "第八次产检", "第九次产检", "第十次产检", "温习分娩", "了解新生儿护理常识", "了解坐月子常识"};

		String[] details3 = {"注意休息，保证充足的睡眠时间", "准备婴儿用品", "准备待产包", "准备婴儿房间陈设", "第四次产检", "第五次产检", "第六次产检", "第七次产检", "第八次产检", "第九次产检", "第十次产检", "温习分娩", "了解新生儿护理常识", "了解坐月子常识"

		};
		List<PlanItem> items = new ArrayList<PlanItem>();

		// stage 0
		int len = titles.length;
		// details is indexed with the same i as titles, so each details array must be at least as
		// long as its titles array or this throws ArrayIndexOutOfBoundsException; the arrays hold
		// 12, 15 and 14 entries.
		for (int i = 0; i < len; i++) {
			PlanItem temp = new PlanItem();
			temp.itemId = generateUuid();
			temp.title = titles[i];
			temp.detail = details[i];
			temp.stage = 0;
			items.add(temp);
		}
		// stage 1
		len = titles2.length;
		for (int i = 0; i < len; i++) {
			PlanItem temp = new PlanItem();
			temp.itemId = generateUuid();
			temp.title = titles2[i];
			temp.detail = details2[i];
			temp.stage = 1;
			items.add(temp);
		}
		// stage 2
		len = titles3.length;
		for (int i = 0; i < len; i++) {
			PlanItem temp = new PlanItem();
			temp.itemId = generateUuid();
			temp.title = titles3[i];
			temp.detail = details3[i];
			temp.stage = 2;
			items.add(temp);
		}
		printAsJson(items);
	}

	public static String generateUuid() {
		// Removing the dashes leaves 32 hex characters.
		return UUID.randomUUID().toString().replace("-", "");
	}

	public static void printAsJson(Object obj) {
		if (obj == null) {
			// A null object prints a fixed message instead of JSON; otherwise a new Gson instance
			// is built on each call.
			Debugger.print("对象为空");
		} else {
			Gson gson = new Gson();
			String json = gson.toJson(obj);
			Debugger.print(json);
		}
	}
}
