package com.white.med.net;

import com.white.med.TestBackend;
import com.white.med.ui.activity.start.StartPageBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashCallTest {
    @Test
    public void splashCallIsParsedIntoStartPageBean() {
        TestBackend.get();
        AtomicReference<StartPageBean> got = new AtomicReference<>();
        RetrofitUtil.getInstance().getRetrofitApi().splash().compose(RxUtil.compose()).subscribe(new Observer<StartPageBean>() {
            public void onSubscribe(Disposable d) { }
            public void onNext(StartPageBean b) { got.set(b); }
            public void onError(Throwable e) { throw new AssertionError(e); }
            public void onComplete() { }
        });
        TestBackend.idleUntil(() -> got.get() != null);
        assertTrue(got.get().isSuccess());
        assertTrue(got.get().data.start_img.startsWith(TestBackend.get().baseUrl()));
    }

    @Test
    public void failedCallKeepsItsCodeWhateverItsDataHolds() {
        TestBackend.get();
        AtomicReference<BaseData> got = new AtomicReference<>();
        RetrofitUtil.getInstance().getRetrofitApi().usersCenter("no-such-token").compose(RxUtil.compose())
                .subscribe(b -> got.set(b), e -> { throw new AssertionError(e); });
        TestBackend.idleUntil(() -> got.get() != null);
        assertEquals(1003, got.get().code);
    }
}
