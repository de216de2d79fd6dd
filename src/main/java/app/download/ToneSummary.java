package app.download;

/**
 * One entry of assets/summary.json. Its id and price are read but not kept.
 */
public final class ToneSummary {
    public String name;
    public String code;
}
