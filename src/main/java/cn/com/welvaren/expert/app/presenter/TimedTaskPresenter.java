/*
 * Loads and changes a device's timed tasks through PlatformApiManager and reports the results to
 * an ITimedTaskMvp view. getTimedTaskList first sends an "action":"get" operation and then reads
 * "task_action" report logs over a short time window. parseTimedTask turns those log entries into
 * TimerTaskData, keeps one entry per index, sorts them and hands them to the view together with
 * the indexes it saw. operateTimedTask sends parameters the caller builds and reports either
 * success or an error. Each subscription is added to mDisposables so destroy() can clear them, and
 * every call to the view is guarded by isViewAttached().
 */
package cn.com.welvaren.expert.app.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.MvpPresenter;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.welvaren.expert.app.contract.ITimedTaskMvp;
import cn.com.welvaren.expert.app.data.TimerTaskData;
import cn.com.welvaren.expert.platform.PlatformApiManager;
import cn.com.welvaren.expert.platform.service.data.ReportLogInfo;
import cn.com.welvaren.expert.platform.service.data.ReportLogResponse;

import com.alibaba.fastjson.JSON;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class TimedTaskPresenter extends MvpPresenter<ITimedTaskMvp> {

	/**
	 * Every request's subscription, so destroy() cancels them all.
	 */
	private final CompositeDisposable mDisposables = new CompositeDisposable();

	@Inject
	public TimedTaskPresenter() {

	}

	@Override
	public void destroy() {
		mDisposables.clear();
	}
	@Override
	public void resume() {

	}


	/**
	 * Forwards an error to the view only while it is attached; a non-null obj replaces errorCode
	 * with its toString(), which is how operateTimedTask passes a failed response's data payload.
	 */
	private void onErrorResult(String errorCode,String errorMsg,Object obj){
		if (isViewAttached()){
			if(obj!=null){
				errorCode=obj.toString();
			}
			getView().onErrorResult(errorCode,errorMsg);
		}
	}

	/**
	 * Builds the default index-0 task, the slot parseTimedTask names as the self-check: disabled
	 * ("no"), 06:00 on the 1st, with weekList ["1"] and weekday "1", which getSelfCheckRepeatName
	 * reads as a repeat count of 1.
	 */
	public TimerTaskData getLeakCheckTask(String deviceId){
		TimerTaskData task=new TimerTaskData();
		task.setIndex(0);
		task.setUuid(deviceId);
		task.setTaskName("漏电自检");
		task.setTimeDate("2022-1-1");
		task.setTime("2022-1-1 06:00:00");
		task.setTimeHourMin("06:00");
		List<String> weeks=new ArrayList<>(Collections.singletonList("1"));
		task.setWeekList(weeks);
		task.setWeekName("每月1日");
		task.setWeekday("1");
		task.setAction("test");
		task.setEnable("no");
		return task;
	}

	/**
	 * Returns the lowest free index from 1 to 15, so ["1","2","4"] gives 3; returns -1 once all
	 * fifteen are taken. Index 0 is never returned because the loop starts at 1.
	 */
	public int getIndex(List<String> indexList){
		for (int i = 1; i < 16; i++) {
			if(!indexList.contains(String.valueOf(i))){
				return i;
			}
		}
		return -1;
	}

	public void getTimedTaskList(String did, String productId, String msgId) {
		HashMap<String,Object> params=new HashMap<>();
		params.put("action","get");
		// The log query window starts 3 s before the get request is sent.
		long timeMillis = System.currentTimeMillis() - 3000;
		String start = BLDateUtils.getStringByFormat(timeMillis,"yyyy-MM-dd HH:mm:ss");
		PlatformApiManager.getInstance().operateTimedTaskData(did, productId, msgId,params)
				.concatMap(new Function<BaseDataResult<BaseResult>, ObservableSource<?>>() {
					@Override
					public ObservableSource<?> apply(BaseDataResult<BaseResult> reportLogResponse) throws Exception {
						// Runs on the io thread after the get operation emits and holds the log
						// query back by 500 ms; the window end is 60 s after that moment.
						Thread.sleep(500);
						long timeMillis = System.currentTimeMillis()+60*1000;
						String time = BLDateUtils.getStringByFormat(timeMillis,"yyyy-MM-dd HH:mm:ss");
						return PlatformApiManager.getInstance().getReportLog(did,productId,"task_action",null,
								start,time,0,16);
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Object>() {
					@Override
					public void onSubscribe(Disposable d) {
						mDisposables.add(d);
						// 开启转圈
						if (isViewAttached()) {
							getView().showProgressView();
						}
					}

					@Override
					public void onNext(Object rs) {
						try {
							// The concatMap output is typed Object, so it is round-tripped through
							// fastjson into an org.json object to read errcode, errmsg and data;
							// only errcode 200 counts as success.
							JSONObject jsonObject = new JSONObject(JSON.toJSONString(rs));
							int errcode = jsonObject.optInt("errcode");
							String errmsg = jsonObject.optString("errmsg");
							if(errcode==200){

								JSONObject dataJson=jsonObject.optJSONObject("data");
								if(dataJson!=null){
									String dataStr=dataJson.toString();
									ReportLogResponse reportLogResponse=JSON.parseObject(dataStr,ReportLogResponse.class);

									if (isViewAttached()) {
										// A null alist leaves the view without a task list update.
										if(reportLogResponse.getAlist()!=null){
											parseTimedTask(reportLogResponse.getAlist());
										}
									}
								}

							}else{
								onErrorResult(String.valueOf(errcode),errmsg,null);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onError(Throwable e) {
						// For HTTP errors the error body is parsed as BaseResult so the view gets
						// the server's code and message; any other throwable is reported with an
						// empty code. onComplete() then dismisses the progress view.
						if (e instanceof HttpException) {
							ResponseBody body = ((HttpException) e).response().errorBody();
							try {
								BaseResult baseResult=JSON.parseObject(body.string(),BaseResult.class);
								if (baseResult != null) {
									onErrorResult(String.valueOf(baseResult.getErrcode()),baseResult.getErrmsg(),null);
								}
							} catch (IOException | RuntimeException ioException) {
								ioException.printStackTrace();
							}
						} else {
							onErrorResult("",e.getMessage(),null);
						}
						// 关闭转圈
						onComplete();
					}

					@Override
					public void onComplete() {
						// 关闭转圈
						if (isViewAttached()) {
							getView().dismissProgressView();
						}
					}
				});
	}



	public void operateTimedTask(String did, String productId, String msgId, HashMap<String, Object> params,boolean isEdit) {
		PlatformApiManager.getInstance().operateTimedTaskData(did, productId, msgId,params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<BaseDataResult<BaseResult>>() {
					@Override
					public void onSubscribe(Disposable d) {
						mDisposables.add(d);
						// 开启转圈
						if (isViewAttached()) {
							getView().showProgressView();
						}
					}

					@Override
					public void onNext(BaseDataResult<BaseResult> rs) {
						if(rs.isSuccess()){
							BaseResult baseResult=new BaseResult();
							baseResult.setErrcode(rs.getErrcode());
							baseResult.setErrmsg(rs.getErrmsg());

							if (isViewAttached()) {
								getView().onSuccess();
							}
						}else{
							// rs.getData() is passed along, so when it is non-null its text is
							// shown in place of the numeric code.
							onErrorResult(String.valueOf(rs.getErrcode()),rs.getErrmsg(),rs.getData());
						}

					}

					@Override
					public void onError(Throwable e) {
						if (e instanceof HttpException) {
							ResponseBody body = ((HttpException) e).response().errorBody();
							try {
								BaseResult baseResult=JSON.parseObject(body.string(),BaseResult.class);
								onErrorResult(String.valueOf(baseResult.getErrcode()),baseResult.getErrmsg(),null);
							} catch (IOException | RuntimeException ioException) {
								ioException.printStackTrace();
								onErrorResult("",e.getMessage(),null);
							}
						} else {
							onErrorResult("",e.getMessage(),null);
						}
						onComplete();
					}

					@Override
					public void onComplete() {
						// 关闭转圈，编辑时不关闭
						if (isViewAttached() &&!isEdit) {
							getView().dismissProgressView();
						}
					}
				});
	}
	/**
	 * Each log value is parsed as JSON, and only the first entry for an index is kept; later
	 * duplicates are skipped. A value that is not valid JSON is dropped, but a non-numeric index
	 * makes Integer.parseInt throw NumberFormatException, which the JSONException handler does not
	 * catch.
	 */
	private void parseTimedTask(List<ReportLogInfo> alist){
		List<TimerTaskData> taskList=new ArrayList<>();
		List<String> indexList = new ArrayList<>();
		for (ReportLogInfo data: alist) {
			TimerTaskData task=new TimerTaskData();
			String value=data.getValue();
			try {
				JSONObject jsonObject=new JSONObject(value);
				String index = jsonObject.optString("index");
				if (indexList.contains(index)) {
					continue;
				}
				task.setIndex(Integer.parseInt(index));
				task.setTaskName(getTaskName(index));

				// indexList goes to the view along with the tasks; its contents are what getIndex
				// expects when picking a free slot.
				indexList.add(index);

				String enable=jsonObject.optString("enable");
				task.setEnable(enable);

				String deviceId=jsonObject.optString("uuid");
				task.setUuid(deviceId);

				String action=jsonObject.optString("task_action");
				task.setAction(action);
				task.setActionName(getActionName(action));

				String weekday=jsonObject.optString("weekday");
				task.setWeekday(weekday);
				task.setWeekName(getWeekdayName(getWeekdayList(weekday)));
				task.setWeekList(getWeekdayList(weekday));

				String time=jsonObject.optString("time");
				task.setTime(time);
				task.setTimeHourMin(getHourMin(time));
				task.setTimeDate(getDate(time));

				// For index 0, weekday is a repeat count, so the week name and list are replaced.
				if("0".equals(index)){
					// Example: weekday "2" with time "2022-1-15 06:00:00" gives month[1] +
					// day[14], while weekday "0" shows the date "2022-1-15".
					task.setWeekName(getSelfCheckRepeatName(weekday,getDate(time)));
					task.setWeekList(new ArrayList<>(Collections.singletonList(weekday)));
				}
				taskList.add(task);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		List<TimerTaskData> tasks = orderList(taskList);
		if(isViewAttached()){
			getView().timedTaskList(tasks, indexList);
		}
	}

	/**
	 * Sorts the given list in place by ascending index and returns that same list.
	 */
	private List<TimerTaskData> orderList(List<TimerTaskData> taskList) {
		Collections.sort(taskList, new Comparator<TimerTaskData>() {
			@Override
			public int compare(TimerTaskData t1, TimerTaskData t2) {
				return Integer.compare(t1.getIndex(), t2.getIndex());
			}
		});
		return taskList;
	}

	/**
	 * Index 0 gets the self-check name and any other number gets the plain timer name.
	 */
	private String getTaskName( String   index){
        int i = Integer.parseInt(index);
        if(i==0){
            return "漏电自检";
        }else {
            return "普通定时";
        }
	}
	/**
	 * Returns the text before the only space, e.g. "2022-1-15 06:00:00" gives "2022-1-15"; it
	 * returns "" when there is no space or more than one.
	 */
	private String getDate(String dateTime){
		if(!TextUtils.isEmpty(dateTime)&&dateTime.contains(" ")){
			String[] dates =dateTime.split(" ");
			if(dates.length==2){
				return dates[0];
			}
		}
		return "";
	}
	/**
	 * Keeps the first five characters of the time part: "2022-1-15 06:00:00" and "06:00:00" both
	 * give "06:00". A value with two or more spaces, or an empty value, comes back unchanged.
	 */
	private String getHourMin(String dateTime){
		String time=dateTime;
		if(!TextUtils.isEmpty(dateTime)) {
			if(dateTime.contains(" ")) {
				String[] dates =dateTime.split(" ");
				if(dates.length==2){
					time=dates[1];
					if (time.length() > 5) {
						time=time.substring(0,5);
					}
				}

			}else if(time.length()>5){
				time=time.substring(0,5);
			}

		}
		return time;
	}
	/**
	 * Maps "close" and "open" to their labels and returns any other value unchanged.
	 */
	private String getActionName(String action){
		String actionName=action;
		if(!TextUtils.isEmpty(action)){
			if(action.equals("close")){
				actionName="合闸";
			}
			if(action.equals("open")){
				actionName="分闸";
			}
		}
		return actionName;
	}
	/**
	 * Each character is taken as one day digit and the list is sorted, so "5310" gives
	 * ["0","1","3","5"]; an empty or null string gives an empty list.
	 */
	private List<String> getWeekdayList(String weekDay){
		List<String> weeks=new ArrayList<>();
		if(!TextUtils.isEmpty(weekDay)){
			for (int i = 0; i <weekDay.length() ; i++) {
				String week=String.valueOf(weekDay.charAt(i));
				weeks.add(week);
			}
			Collections.sort(weeks);
		}
		return weeks;
	}
	/**
	 * Seven entries give the every-day label whatever they contain. Exactly 1 to 5 give the
	 * workday label, and 6 with 0 give the weekend label. Otherwise one label per day is appended
	 * with a trailing space, e.g. ["0","1"] gives "周日 周一 ", and unknown characters add nothing.
	 */
	private String getWeekdayName(List<String> weekList){
		if(weekList.size()==7){
			return "每天";
		}
		if(weekList.size()==5&&weekList.contains("1")&&weekList.contains("2")&&weekList.contains("3")
				&&weekList.contains("4")&&weekList.contains("5")){
			return "工作日";
		}

		if(weekList.size()==2&&weekList.contains("6")&&weekList.contains("0")){
			return "周末";
		}
		StringBuilder name=new StringBuilder();
		for (String week:weekList) {
			switch (week){
				case "1":
					name.append("周一");
					name.append(" ");
					break;
				case "2":
					name.append("周二");
					name.append(" ");
					break;
				case "3":
					name.append("周三");
					name.append(" ");
					break;
				case "4":
					name.append("周四");
					name.append(" ");
					break;
				case "5":
					name.append("周五");
					name.append(" ");
					break;
				case "6":
					name.append("周六");
					name.append(" ");
					break;
				case "0":
					name.append("周日");
					name.append(" ");
					break;
			}
		}
		return name.toString();
	}

	/**
	 * 漏电自检,返回重复Str
	 */
	private String getSelfCheckRepeatName(String weekday, String timeDate) {
		// An empty weekday counts as 1. A count of 0 shows the bare date; otherwise the count and
		// the day both become zero-based table positions, so weekday "1" on day 1 gives month[0] +
		// day[0].
		int weekCount=1;
		if(TextUtils.isEmpty(weekday)){
			weekCount=1;
		}else{
			weekCount=Integer.parseInt(weekday);
		}

		if(weekCount==0){
			return timeDate;
		}else{
			return getSelfCheckRepeatStr(weekCount-1, getSelfCheckDay(timeDate)-1);
		}
	}

	/**
	 * "2022-1-15 06:00:00" or "2022-1-15" gives 15. It gives 1 when there is no "-".
	 */
	public int getSelfCheckDay(String timeDate){
		// Only the text before the first space is examined.
		int dayNum = 1;
		if(!TextUtils.isEmpty(timeDate)){
			String      date = timeDate.split( " " )[0];
			if(date.contains( "-" )){
				// 取最后一个"-"之后的日
				int startIndex = date.lastIndexOf( "-" ) + 1;
				date = date.substring( startIndex, date.length() );
				dayNum = Integer.parseInt( date );
			}
		}
		return dayNum;
	}

	/**
	 * 漏电自检，自检频次
	 */
	public String getSelfCheckRepeatStr(int timePosition, int dayPosition) {
		// Both label tables come from the DeviceParamPresenter singleton; the result is the month
		// label followed directly by the day label.
		String[] month = DeviceParamPresenter.getInstance().getSelfCheckMonth();
		String[] day = DeviceParamPresenter.getInstance().getSelfCheckDay();
		return month[timePosition] + day[dayPosition];
	}
}
