package coinchestatistics;

import app.statistics.StatisticsView;

/**
 * The coinche statistics screen; it shows what StatisticsView shows.
 */
public interface PlayerStatisticsCoincheView extends StatisticsView {
}
