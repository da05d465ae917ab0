import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.ixvario.commonwealth.timeseries.IPoint;
import com.ixvario.commonwealth.timeseries.PointJsonDeserializer;
import com.ixvario.commonwealth.timeseries.Timeseries;
import com.ixvario.commonwealth.timeseries.TimeseriesJsonDeserializer;
import com.ixvario.commonwealth.timeseries.trends.IExtreme;
import com.ixvario.commonwealth.timeseries.trends.PeakTroughFinderPercentage;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Reads the time series JSON file named by the first argument and prints its sum and the peaks and
 * troughs found at the threshold given as the second argument, a fraction such as 0.1.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		Gson gson = new GsonBuilder()
				.setNumberToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
				.registerTypeAdapter(Timeseries.class, new TimeseriesJsonDeserializer())
				.registerTypeAdapter(IPoint.class, new PointJsonDeserializer())
				.create();
		Timeseries series = gson.fromJson(Files.readString(Path.of(args[0])), Timeseries.class);
		System.out.println("sum: " + series.sum());
		for (IExtreme extreme : new PeakTroughFinderPercentage(Double.parseDouble(args[1])).apply(series)) {
			System.out.println(extreme.getExtremeType() + " at x = " + extreme.getPoint().getX() + ", y = " + extreme.getPoint().getY());
		}
	}

}
