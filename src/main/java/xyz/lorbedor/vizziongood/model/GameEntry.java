/*
 * Holds one scheduled game as plain values. The two team names come back only joined through
 * match(), while league, time, logos and channel list come back as stored. Nothing is validated or
 * normalised.
 */
package xyz.lorbedor.vizziongood.model;

import java.util.List;

/**
 * One football game of the schedule page, with the TV channels that show it.
 */
public final class GameEntry {
    private final String league;
    private final String time;
    private final String homeTeam;
    private final String awayTeam;
    private final String homeLogo;
    private final String awayLogo;
    private final List<String> channels;

    public GameEntry(String league, String time, String homeTeam, String awayTeam, String homeLogo, String awayLogo,
            List<String> channels) {
        this.league = league;
        this.time = time;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        // The list is kept as passed, so later changes the caller makes to it show through
        // channels().
        this.channels = channels;
    }

    public String league() {
        return league;
    }

    public String time() {
        return time;
    }

    /**
     * For example "Flamengo x Palmeiras".
     */
    public String match() {
        return homeTeam + " x " + awayTeam;
    }

    public String homeLogo() {
        return homeLogo;
    }

    public String awayLogo() {
        return awayLogo;
    }

    public List<String> channels() {
        return channels;
    }
}
