package app.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import m5.MainThreadSchedulers;
import v5.IoSchedulers;

public class RxSchedulers {

	/**
	 * Subscribes and disposes upstream on the io() scheduler and delivers results on mainThread().
	 */
	public static <T> ObservableTransformer<T, T> applySchedulers() {
		return new ObservableTransformer<T, T>() {
			@Override
			public ObservableSource<T> apply(Observable<T> upstream) {
				return upstream.subscribeOn(IoSchedulers.io()).unsubscribeOn(IoSchedulers.io())
						.observeOn(MainThreadSchedulers.mainThread());
			}
		};
	}

}
