// Stand-in server module (stubs/). Receipts: an admin request completes a booking and pushes its receipt, the promotion of its
// promo code and the fees computed from its fare; e-mailing a receipt checks the address and logs it.
const { db, rest, events, push } = require('./core');
const { promos } = require('./booking');

const RATES = { tax: 0.1, tip: 0.15, techFee: 1, minimumFare: 5 };
const round = amount => Math.round(amount * 100) / 100;

rest['POST /admin/receipt'] = ({ bookId }) => {
  const booking = db.bookings[bookId];
  if (!booking) return { returnCode: 404, message: 'No such booking' };
  booking.status = 'completed';
  const percent = promos[booking.promoCode] || 0, undiscounted = round((Number(booking.fare) || 0) / (1 - percent / 100));
  const fare = Math.max(undiscounted, RATES.minimumFare), promoAmount = round(fare * percent / 100), subTotal = round(fare - promoAmount);
  const tax = round(subTotal * RATES.tax), tip = round(subTotal * RATES.tip);
  const total = round(subTotal + RATES.techFee + tax + tip);
  const receipt = {
    bookId: booking.bookId, currencyISO: booking.currencyISO, currencyISOCharged: booking.currencyISO,
    pickup: booking.pickup && booking.pickup.address, destination: booking.destination && booking.destination.address,
    nameAndPlatNumber: booking.driverFirstName, paiByString: 'Card', bookFrom: 'App',
    isMinimum: fare > undiscounted ? 1 : 0, fare, promoAmount, subTotal,
    techFeeActive: true, techFee: RATES.techFee, taxActive: true, tax, tipActive: true, tip, total, totalCharged: total,
  };
  push(booking.userId, 'receipt', receipt);
  return { returnCode: 200, receipt };
};

events.sendMailApp = ({ email, bookId }) => {
  if (!/^[^@\s]+@[^@\s]+\.[A-Za-z]{2,}$/.test(email || '')) return { returnCode: 406, message: 'Invalid e-mail address' };
  console.log(`receipt of booking ${bookId} sent to ${email}`);
  return { returnCode: 200 };
};
