package belotestatistics;

import app.statistics.StatisticsView;

/**
 * The belote (Jallalor) statistics screen; it shows what StatisticsView shows.
 */
public interface PlayerStatisticsJallalorView extends StatisticsView {
}
