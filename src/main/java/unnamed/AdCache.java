/*
 * Lazily created single instance that holds one ad's data and three of its listeners, so one
 * component can store them and another can fetch them later.
 */
package unnamed;

public class AdCache {

	private AdData adModel;//订单
	private FullVideoAd2.FullVideoInteractionListener callback;
	private RewardVideoAd.RewardVideoAdListener stateListener;
	private DownloadListener downloadListener;

	private static AdCache instance;

	private AdCache(){}

	public static AdCache getInstance(){
		if(instance == null){
			instance = new AdCache();
		}
		return instance;
	}

	public AdData getAdModel() {
		return adModel;
	}

	public void setAdModel(AdData adModel) {
		this.adModel = adModel;
	}

	public FullVideoAd2.FullVideoInteractionListener getCallback() {
		return callback;
	}

	public void setCallback(FullVideoAd2.FullVideoInteractionListener callback) {
		this.callback = callback;
	}

	public RewardVideoAd.RewardVideoAdListener getStateListener() {
		return stateListener;
	}

	public void setStateListener(RewardVideoAd.RewardVideoAdListener stateListener) {
		this.stateListener = stateListener;
	}

	public DownloadListener getDownloadListener() {
		return downloadListener;
	}

	public void setDownloadListener(DownloadListener downloadListener) {
		this.downloadListener = downloadListener;
	}

	/**
	 * Sets all four fields to null at once, so every getter returns null until the matching setter
	 * runs again.
	 */
	public void clear() {
		stateListener = null;
		callback = null;
		downloadListener = null;
		adModel = null;
	}
}
