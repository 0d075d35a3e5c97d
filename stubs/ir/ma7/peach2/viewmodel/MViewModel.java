// Stands in for ir.ma7.peach2.viewmodel.MViewModel (the app's framework, not served): a view model with the loading, error and message state its layouts show.
package ir.ma7.peach2.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class MViewModel extends ViewModel {

    private final MutableLiveData<String> message = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isError = new MutableLiveData<>();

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
