// Stands in for ir.ma7.peach2.viewmodel.MAndroidViewModel (the app's framework, not served): MViewModel's state on an AndroidViewModel, with the application as its context.
package ir.ma7.peach2.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

public class MAndroidViewModel extends AndroidViewModel {

    private final MutableLiveData<String> message = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isError = new MutableLiveData<>();

    public MAndroidViewModel(Application application) {
        super(application);
    }

    public Context getContext() {
        return getApplication();
    }

    public String getString(int resId) {
        return getApplication().getString(resId);
    }

    public MutableLiveData<String> getMessage() {
        return message;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    public void setLoadingState() {
        isError.setValue(false);
        isLoading.setValue(true);
    }

    public void setSuccessState() {
        isError.setValue(false);
        isLoading.setValue(false);
    }

    public void setSuccessState(String successMessage) {
        message.setValue(successMessage);
        setSuccessState();
    }

    public void setErrorState() {
        setErrorState(null);
    }

    public void setErrorState(String errorMessage) {
        message.setValue(errorMessage);
        isLoading.setValue(false);
        isError.setValue(true);
    }
}
