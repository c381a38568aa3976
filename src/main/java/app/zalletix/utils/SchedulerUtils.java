/*
 * Provides an RxJava 1 transformer, applied with compose, that subscribes upstream on the io
 * scheduler and delivers emissions on the Android main thread.
 */
package app.zalletix.utils;

import rx.Observable;

public class SchedulerUtils {

	public static <T> Observable.Transformer<T, T> applySchedulers() {
		return new Observable.Transformer<T, T>() {
			@Override
			public Observable<T> call(Observable<T> observable) {
				return scheduleObservable(observable);
			}

			public Observable<T> scheduleObservable(Observable<T> observable) {
				return observable
						.subscribeOn(rx.schedulers.Schedulers.io())
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
			}

		};
	}
}
