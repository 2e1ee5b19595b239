package unnamed;

public interface OnGameStartListener {
	void onGameStart();
}
