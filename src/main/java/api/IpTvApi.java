package api;

/** The IPTV portal's Retrofit service; nothing in this part calls an endpoint of it. */
public interface IpTvApi {
}
