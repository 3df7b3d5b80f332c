package backend;

import com.alibaba.fastjson.JSONObject;

/**
 * Tests only: the payment service's word that a booking's pay order was paid, which the pay
 * stand-ins never give. The booking is then paid, as that word would make it.
 */
public final class Payments {
    private Payments() {
    }

    public static void paid(String bookingId) {
        State st = Backend.start().state;
        synchronized (st) {
            JSONObject order = null;
            for (JSONObject p : State.where(st.payOrders, "ref_id", bookingId)) {
                order = Json.s(p, "kind").equals("booking") ? p : order;
            }
            State.must(order, "no pay order for booking " + bookingId).put("status", "paid");
            State.find(st.bookings, "id", bookingId).put("order_type", "paid");
        }
    }
}
